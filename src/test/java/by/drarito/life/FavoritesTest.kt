/*
 * Checks the favourites screen: its channel and film tabs, deleting rows, a delete the server
 * refuses, and what a tap on a row opens. Each test starts the main activity with the favourites
 * button tapped and finds a tab's list through favouritesList. It then works on the rows, waiting
 * for asynchronous answers with waitUntil or waitForToast. Tests that tap again after a delete
 * read the toast count first, so an unchanged count shows the taps were ignored.
 */
package by.drarito.life

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import by.drarito.life.screens.favorites.channels.FavoriteChannelsFragment
import by.drarito.life.screens.favorites.fims.FavoriteFilmsListFragment
import by.drarito.life.screens.favorites.parent.FavoritesParentFragment
import by.drarito.life.screens.films.details.FilmDetailsFragment
import by.drarito.life.screens.main.MainActivity
import by.drarito.life.screens.player.channels.ChannelPlayerActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class FavoritesTest : AppTest() {

    /**
     * apply hands back the activity itself after the click, so callers can go on using it.
     */
    private fun openFavourites(): MainActivity = startMain().apply { click(R.id.favorites_button) }

    @Test
    fun channelsAndFilmsTabsListTheFavourites() {
        val main = openFavourites()
        val channels = favouritesList(main, FavoriteChannelsFragment::class.java)
        val films = favouritesList(main, FavoriteFilmsListFragment::class.java)
        assertEquals("Город ТВ", channels.row(0).text(R.id.name))
        assertEquals(1, channels.count())
        assertEquals("Соседи по даче", films.row(0).text(R.id.title))
        assertEquals(1, films.count())
    }

    @Test
    fun deletingAChannelRemovesItsRowAndAnEmptyTabShowsItsText() {
        val main = openFavourites()
        val channels = favouritesList(main, FavoriteChannelsFragment::class.java)
        val row = channels.row(0)
        row.click(R.id.ic_delete)
        // The count drops to zero only after the server has answered the delete.
        waitUntil("deleted") { channels.count() == 0 }
        assertEquals("Канал «Город ТВ» удалён из избранного", latestToast())
        // A second tap on the row on its way out is ignored.
        val shown = ShadowToast.shownToastCount()
        row.click(R.id.ic_delete)
        row.performClick()
        // An equal count means neither the delete icon nor the row itself reacted.
        assertEquals(shown, ShadowToast.shownToastCount())

        // Leaving and coming back builds the tab anew, so its empty state comes from a fresh load.
        main.onBackPressed()
        main.click(R.id.favorites_button)
        val empty = favouritesList(main, FavoriteChannelsFragment::class.java).rootView.findViewById<TextView>(R.id.empty_view)
        waitUntil("empty text") { empty.visibility == View.VISIBLE }
        assertEquals("Здесь могут быть ваши избранные ТВ-каналы", empty.text.toString())
    }

    @Test
    fun aDeleteTheServerRefusesKeepsTheRow() {
        val main = openFavourites()
        val films = favouritesList(main, FavoriteFilmsListFragment::class.java)
        films.row(0)
        // The film is deleted on the server directly, so the app's own delete that follows names
        // an object that is no longer a favourite.
        callServer("life/v2/xml.php?request=DeleteFavorites&type=2&objectId=102")
        films.row(0).click(R.id.ic_delete)
        waitForToast("«Соседи по даче» нет в избранном")
        // The refused delete leaves the list as it was.
        assertEquals(1, films.count())
    }

    @Test
    fun deletingAFilmRemovesItsRow() {
        val main = openFavourites()
        val films = favouritesList(main, FavoriteFilmsListFragment::class.java)
        val row = films.row(0)
        row.click(R.id.ic_delete)
        waitUntil("deleted") { films.count() == 0 }
        assertEquals("Фильм «Соседи по даче» удалён из избранного", latestToast())
        val shown = ShadowToast.shownToastCount()
        row.click(R.id.ic_delete)
        row.performClick()
        assertEquals(shown, ShadowToast.shownToastCount())
        // The favourites screen is still on top, so the tap on the leaving row did not open
        // details.
        assertTrue(main.top() is FavoritesParentFragment)
    }

    @Test
    fun withoutAnAnswerBackFromDetailsEndsTheLoadingWithOneError() {
        val main = openFavourites()
        favouritesList(main, FavoriteFilmsListFragment::class.java).row(0).performClick()
        // Safe casts let the condition be checked while another fragment is still on top or the
        // view is not yet built.
        waitUntil("details") { (main.top() as? FilmDetailsFragment)?.view?.text(R.id.film_name) == "Соседи по даче" }
        // The server is stopped while details are shown, so the reload that back triggers fails.
        server.stop()
        val shown = ShadowToast.shownToastCount()
        main.onBackPressed()
        waitUntil("error") { ShadowToast.shownToastCount() > shown }
        // Exactly one error toast is shown, and the loading indicator ends hidden.
        assertEquals(shown + 1, ShadowToast.shownToastCount())
        assertTrue(latestToast()!!.startsWith("Failed to connect"))
        assertEquals(View.GONE, main.top()!!.view!!.findViewById<View>(R.id.loading).visibility)
    }

    @Test
    fun tapOnAChannelOpensThePlayerAndOnAFilmItsDetails() {
        val main = openFavourites()
        favouritesList(main, FavoriteChannelsFragment::class.java).row(0).performClick()
        // A channel tap starts the player activity, while a film tap below replaces the top
        // fragment instead.
        val player = shadowOf(main).nextStartedActivity
        assertEquals(ChannelPlayerActivity::class.java.name, player.component!!.className)
        assertEquals(1, player.getIntExtra("id", -1))

        favouritesList(main, FavoriteFilmsListFragment::class.java).row(0).performClick()
        waitUntil("details") { (main.top() as? FilmDetailsFragment)?.view?.text(R.id.film_name) == "Соседи по даче" }
        assertTrue(main.top() is FilmDetailsFragment)
    }
}
