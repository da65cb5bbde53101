/*
 * Covers the films screen: genre tabs, paging within a genre, search, the row layout, access
 * messages, offline errors and the favourite toggle on details. openFilms waits first for the
 * three genre tabs and then for the ten-row first page of the first genre, so every test starts
 * from a loaded list. Details are reached by tapping a row and waiting for the film name. The
 * offline test stops the server after loading and checks that each screen ends its loading with an
 * error toast.
 */
package by.drarito.life

import android.graphics.Typeface
import android.os.Looper
import android.support.design.widget.TabLayout
import android.support.v7.widget.RecyclerView
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView

import by.drarito.life.screens.favorites.fims.FavoriteFilmsListFragment
import by.drarito.life.screens.films.details.FilmDetailsFragment
import by.drarito.life.screens.films.list.FilmsListFragment
import by.drarito.life.screens.films.parent.FilmsParentFragment
import by.drarito.life.screens.main.MainActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class FilmsTest : AppTest() {

    /** Opens the films screen and returns the list of the first genre, loaded. */
    private fun openFilms(main: MainActivity): RecyclerView {
        main.click(R.id.films_layout)
        val films = main.top() as FilmsParentFragment
        // Three tabs means the genres answer has arrived.
        waitUntil("genres") { films.view!!.findViewById<TabLayout>(R.id.tabs).tabCount == 3 }
        val list = films.child(FilmsListFragment::class.java).view!!.findViewById<RecyclerView>(R.id.films_list)
        // Ten rows is one full first page.
        waitUntil("films") { list.count() == 10 }
        return list
    }

    private fun title(list: RecyclerView, position: Int) = list.row(position).text(R.id.title)

    @Test
    fun eachGenreIsATabListingItsFilms() {
        val main = startMain()
        val list = openFilms(main)
        val tabs = main.findViewById<TabLayout>(R.id.tabs)
        assertEquals(listOf("Комедии", "Драмы", "Сериалы"), tabs.titles())
        assertEquals("Весёлые каникулы", title(list, 0))

        val dramaList = (main.top() as FilmsParentFragment).shownChild(FilmsListFragment::class.java) { it.genreId == 2 }
            .view!!.findViewById<RecyclerView>(R.id.films_list)
        // Each genre page loads on its own, so the drama list needs its own wait.
        waitUntil("dramas") { dramaList.count() == 3 }
        assertEquals("Тихая гавань", title(dramaList, 0))
    }

    @Test
    fun theEndOfAFullPageLoadsTheNextAndAShortPageEndsPaging() {
        val main = startMain()
        val list = openFilms(main)
        val fragment = (main.top() as FilmsParentFragment).child(FilmsListFragment::class.java)
        // A full page of ten does not end paging.
        assertFalse(fragment.isLastPage)
        // Reaching row 9, the end of the full page, is what asks for page 2.
        list.row(9)
        // Page 2 adds only three rows, fewer than ten, so there are 13 in all and paging stops.
        waitUntil("page 2") { list.count() == 13 }
        assertEquals("Последний звонок", title(list, 12))
        assertTrue(fragment.isLastPage)
    }

    @Test
    fun searchListsMatchesAndEmptyTextReturnsToTheGenre() {
        val main = startMain()
        val list = openFilms(main)
        val search = (main.top() as FilmsParentFragment).child(FilmsListFragment::class.java).view!!.findViewById<EditText>(R.id.search_input)
        // Typed while the previous request is still under way.
        "кот".forEach { search.text.append(it); shadowOf(Looper.getMainLooper()).idle() }
        // No toast shows that the requests overtaken by later letters ended without an error.
        waitUntil("search") { list.count() == 1 }
        assertNull(latestToast())
        assertEquals("Кот в командировке", title(list, 0))
        // Clearing the text brings back the genre's ten-row first page.
        search.setText("")
        waitUntil("genre again") { list.count() == 10 }
        assertEquals("Весёлые каникулы", title(list, 0))
    }

    @Test
    fun rowShowsBoldLabelsAndTheRatingOnlyWhenRated() {
        val list = openFilms(startMain())
        val rated = list.row(0)
        val year = rated.findViewById<TextView>(R.id.year_text).text as Spanned
        assertEquals("Год: 2016", year.toString())
        // single demands exactly one bold span, and it must cover only the label.
        val bold = year.getSpans(0, year.length, StyleSpan::class.java).single { it.style == Typeface.BOLD }
        assertEquals("Год:", year.subSequence(year.getSpanStart(bold), year.getSpanEnd(bold)).toString())
        assertEquals("Режиссер: Игорь Сорокин", rated.text(R.id.producer_text))
        assertEquals(View.VISIBLE, rated.findViewById<View>(R.id.rating_group).visibility)
        assertEquals("8.1", rated.text(R.id.rating))

        // Rows 2 and 5 have no rating, so the group is hidden. Row 2 also hides the producer line.
        assertEquals(View.GONE, list.row(2).findViewById<View>(R.id.rating_group).visibility)
        assertEquals(View.GONE, list.row(2).findViewById<View>(R.id.producer_text).visibility)
        assertEquals(View.GONE, list.row(5).findViewById<View>(R.id.rating_group).visibility)
    }

    @Test
    fun tapOpensDetailsAndAFilmWithoutAccessShowsItsMessage() {
        val main = startMain()
        val list = openFilms(main)
        // Row 4 has no access: the tap shows the message and the films screen stays on top.
        list.row(4).performClick()
        assertEquals("Фильм доступен только в пакете «Кино+». Подключите пакет в личном кабинете.", latestToast())
        assertTrue(main.top() is FilmsParentFragment)

        list.row(0).performClick()
        waitUntil("details") { main.top() is FilmDetailsFragment }
        waitUntil("film") { main.top()!!.view!!.text(R.id.film_name) == "Весёлые каникулы" }
        assertEquals("2016", main.top()!!.view!!.text(R.id.year_text))
    }

    @Test
    fun withoutAnAnswerTheScreensEndTheirLoadingWithTheErrorAndFavouritesWait() {
        val main = startMain()
        val list = openFilms(main)
        server.stop()
        list.row(0).performClick()
        // The comparison with true lets the condition pass over a null toast.
        waitUntil("details error") { latestToast()?.startsWith("Failed to connect") == true }
        val details = main.top()!!.view!!
        assertEquals(View.GONE, details.findViewById<View>(R.id.loading).visibility)
        // Whether the film is a favourite is not known, so the button does nothing.
        details.click(R.id.add_to_favorites_button)
        assertEquals("Добавить в избранное", details.text(R.id.add_to_favorites_button))

        // Back builds the films screen's view again, which asks for the genres once more.
        main.onBackPressed()
        // The port is what follows the last colon with the trailing slash removed; for example, a
        // url ending ":4567/" gives "4567".
        val port = server.url().substringAfterLast(':').trimEnd('/')
        waitUntil("genres error") { ShadowToast.showedToast("error Failed to connect to /127.0.0.1:$port") }
        assertEquals(View.GONE, main.top()!!.view!!.findViewById<View>(R.id.loading).visibility)
    }

    @Test
    fun favouriteToggleOnDetailsShowsOnTheFavouritesScreen() {
        val main = startMain()
        openFilms(main).row(0).performClick()
        waitUntil("details") { (main.top() as? FilmDetailsFragment)?.view?.text(R.id.film_name) == "Весёлые каникулы" }
        val details = main.top()!!.view!!
        assertEquals("Добавить в избранное", details.text(R.id.add_to_favorites_button))
        details.click(R.id.add_to_favorites_button)
        waitUntil("added") { details.text(R.id.add_to_favorites_button) == "Удалить из избранного" }
        assertEquals("Фильм «Весёлые каникулы» добавлен в избранное", latestToast())

        // The first back leaves details and the second leaves the films screen.
        main.onBackPressed()
        main.onBackPressed()
        main.click(R.id.favorites_button)
        val films = favouritesList(main, FavoriteFilmsListFragment::class.java)
        // The newly added film comes after the one already there.
        assertEquals(listOf("Соседи по даче", "Весёлые каникулы"), (0 until films.count()).map { title(films, it) })

        films.row(0).performClick()
        waitUntil("favourite details") { (main.top() as? FilmDetailsFragment)?.view?.text(R.id.add_to_favorites_button) == "Удалить из избранного" }
        main.top()!!.view!!.click(R.id.add_to_favorites_button)
        waitUntil("removed") { main.top()!!.view!!.text(R.id.add_to_favorites_button) == "Добавить в избранное" }
        assertEquals("Фильм «Соседи по даче» удалён из избранного", latestToast())
        main.onBackPressed()
        // Back reloads the favourites, where one film is left.
        waitUntil("one left") { favouritesList(main, FavoriteFilmsListFragment::class.java).count() == 1 }
        assertEquals("Весёлые каникулы", title(favouritesList(main, FavoriteFilmsListFragment::class.java), 0))
    }
}
