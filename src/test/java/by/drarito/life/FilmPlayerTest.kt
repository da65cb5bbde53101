/*
 * Exercises PlayerFilmActivity: how films, series episodes and archive programmes reach it, the
 * start and pause events it reports to the server, and the scale toggle. Some tests reach the
 * player through the details screen and read the intent MainActivity started. Others build that
 * intent by hand with url, source and id extras. play runs the activity through Robolectric's
 * lifecycle. server.playerEvents lists the reports the server received, in order, and the tests
 * wait on that list.
 */
package by.drarito.life

import android.content.Intent
import android.os.Looper
import android.support.design.widget.TabLayout
import android.support.v7.widget.RecyclerView
import android.view.View

import by.drarito.life.screens.films.details.FilmDetailsFragment
import by.drarito.life.screens.films.details.SeriesListFragment
import by.drarito.life.screens.films.list.FilmsListFragment
import by.drarito.life.screens.films.parent.FilmsParentFragment
import by.drarito.life.screens.main.MainActivity
import by.drarito.life.screens.player.PlayerFilmActivity

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView

import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

class FilmPlayerTest : AppTest() {

    /** Opens the details of the film at a row of a genre tab. */
    private fun openDetails(main: MainActivity, genre: Int, row: Int, title: String): View {
        main.click(R.id.films_layout)
        val films = main.top() as FilmsParentFragment
        // shownChild picks the list of the requested genre id out of the tab pages.
        val list = films.shownChild(FilmsListFragment::class.java) { it.genreId == genre }.view!!.findViewById<RecyclerView>(R.id.films_list)
        // More rows than the index guarantees that the row to tap exists.
        waitUntil("films") { list.count() > row }
        list.row(row).performClick()
        waitUntil("details") { (main.top() as? FilmDetailsFragment)?.view?.text(R.id.film_name) == title }
        return main.top()!!.view!!
    }

    /**
     * setup moves the activity through create, start and resume, so the player is built and
     * visible.
     */
    private fun play(intent: Intent) = Robolectric.buildActivity(PlayerFilmActivity::class.java, intent).setup()

    @Test
    fun watchOnDetailsPlaysTheFilmAndReportsStartAndPause() {
        val main = startMain()
        openDetails(main, 1, 0, "Весёлые каникулы").click(R.id.see_film_button)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(PlayerFilmActivity::class.java.name, intent.component!!.className)
        assertEquals(PlayerFilmActivity.Source.FILM, intent.getSerializableExtra("source"))
        assertEquals(101, intent.getIntExtra("id", -1))

        val player = play(intent)
        // A portrait screen is not wider than 16:9, so it gets no scale toggle.
        assertEquals(View.GONE, player.get().findViewById<View>(R.id.share_button).visibility)
        // Readiness brings two identical start reports (eventPTR=1) for film 101 with type 2.
        waitUntil("ready") { server.playerEvents() == listOf("eventPTR=1&objectId=101&type=2", "eventPTR=1&objectId=101&type=2") }
        // Pausing and stopping the activity adds a report with eventPTR=2 for the same film.
        player.pause().stop()
        waitUntil("paused") { server.playerEvents().last() == "eventPTR=2&objectId=101&type=2" }
        player.destroy()
        // After destroy, the view's player is back in the idle state.
        assertEquals(Player.STATE_IDLE, player.get().findViewById<PlayerView>(R.id.playerView).player.playbackState)
    }

    @Test
    fun aStartReportThatCannotBeSentIsDroppedAndPlaybackGoesOn() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayerFilmActivity::class.java)
            .putExtra("url", server.url() + "video/film/101.mp4")
            .putExtra("source", PlayerFilmActivity.Source.FILM).putExtra("id", 101)
        // The server is stopped before the activity is built, so every report fails while the
        // video itself still has to reach the ready state.
        server.stop()
        val view = play(intent).get().findViewById<PlayerView>(R.id.playerView)
        waitUntil("ready") { view.player.playbackState == Player.STATE_READY }
        // The failed reports must not reach the thread's uncaught handler (AppTest checks it).
        Thread.sleep(500)
        // Draining the main looper runs whatever the failed requests posted, so a crash would
        // surface here.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aSeriesListsTheEpisodesOfEachSeasonAndATapPlaysIt() {
        val main = startMain()
        val details = openDetails(main, 3, 0, "Участок у реки")
        val tabs = details.findViewById<TabLayout>(R.id.tabs)
        assertEquals(listOf("1 сезон", "2 сезон"), tabs.titles())
        // For a series, the single watch button is hidden and episodes are played from the season
        // lists.
        assertEquals(View.GONE, details.findViewById<View>(R.id.see_film_button).visibility)
        val season = main.top()!!.child(SeriesListFragment::class.java).view!!.findViewById<RecyclerView>(R.id.list)
        assertEquals(8, season.count())
        assertEquals("Серия 3", season.row(2).text(R.id.name))

        season.row(2).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(PlayerFilmActivity::class.java.name, intent.component!!.className)
        // Row 2 of season 1 gives Episode=3, so episodes count from 1 while rows count from 0.
        assertEquals(server.url() + "video/series/301?Episode=3&Season=1", intent.getStringExtra("url"))
        assertEquals(301, intent.getIntExtra("id", -1))

        tabs.getTabAt(1)!!.select()
        // The second tab's page is found by its season argument, not by position.
        val second = main.top()!!.shownChild(SeriesListFragment::class.java) { it.arguments!!.getInt(SeriesListFragment.SEASON_ARGUMENT) == 2 }
        second.view!!.findViewById<RecyclerView>(R.id.list).row(1).performClick()
        // Row 1 of season 2 traces to Episode=2&Season=2.
        assertEquals(server.url() + "video/series/301?Episode=2&Season=2", shadowOf(main).nextStartedActivity.getStringExtra("url"))
    }

    @Test
    fun theArchivePlayerReportsAChannelEventForTheProgramme() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayerFilmActivity::class.java)
            .putExtra("url", server.url() + "archive/1/102.m3u8")
            .putExtra("source", PlayerFilmActivity.Source.ARCHIVE).putExtra("id", 102)
        play(intent)
        // The archive source reports type 1 with the programme id, where a film reports type 2.
        waitUntil("ready") { server.playerEvents() == listOf("eventPTR=1&objectId=102&type=1", "eventPTR=1&objectId=102&type=1") }
    }

    @Test
    @Config(qualifiers = "w800dp-h400dp-land")
    fun onAWideScreenTheScaleButtonTogglesFillAndFit() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayerFilmActivity::class.java)
            .putExtra("url", server.url() + "video/film/101.mp4")
            .putExtra("source", PlayerFilmActivity.Source.FILM).putExtra("id", 101)
        val player = play(intent).get()
        val view = player.findViewById<PlayerView>(R.id.playerView)
        assertEquals(View.VISIBLE, player.findViewById<View>(R.id.share_button).visibility)
        player.click(R.id.share_button)
        // In ExoPlayer's AspectRatioFrameLayout, 3 is RESIZE_MODE_FILL and 0 is RESIZE_MODE_FIT,
        // so each tap flips between the two.
        assertEquals(3, view.resizeMode)
        player.click(R.id.share_button)
        assertEquals(0, view.resizeMode)
    }
}
