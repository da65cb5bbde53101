/*
 * Drives the entertainment and sport screens of MainActivity against the server the tests share.
 * It checks the lists these screens load, the channel player a row starts, and the match hub
 * button. Each test starts the main activity, taps a menu entry and waits until the asynchronous
 * answer has filled the screen. It then inspects views, or the intent that Robolectric recorded as
 * started. The error tests stop the server part way through and compare toast counts read just
 * before the action that sends the failing requests.
 */
package by.drarito.life

import android.os.Looper
import android.support.design.widget.TabLayout
import android.support.v7.widget.RecyclerView
import android.view.View

import by.drarito.life.screens.entertainment.EntertainmentFragment
import by.drarito.life.screens.entertainment.sport.SportFragment
import by.drarito.life.screens.entertainment.sport.list.SportListFragment
import by.drarito.life.screens.interactive.InteractiveParentFragment
import by.drarito.life.screens.main.MainActivity
import by.drarito.life.screens.player.channels.ChannelPlayerActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class EntertainmentTest : AppTest() {

    /**
     * Collects the name text of every row in adapter order, so a whole list is compared with one
     * assert.
     */
    private fun names(list: RecyclerView) = (0 until list.count()).map { list.row(it).text(R.id.name) }

    private fun openSport(main: MainActivity): SportFragment {
        main.click(R.id.sports_layout)
        val sport = main.top() as SportFragment
        // Four tabs means the tags answer has arrived: one tab for all events plus one per sub
        // tag. Callers may read the tabs and pages only after this wait.
        waitUntil("sport tabs") { sport.view!!.findViewById<TabLayout>(R.id.tabs).tabCount == 4 }
        return sport
    }

    @Test
    fun entertainmentListsProgrammesAndATapOpensTheChannel() {
        val main = startMain()
        main.click(R.id.entertainment_layout)
        val list = (main.top() as EntertainmentFragment).view!!.findViewById<RecyclerView>(R.id.list)
        // The programmes load asynchronously, so asserting at once would see an empty list.
        waitUntil("programmes") { list.count() == 4 }
        assertEquals(listOf("Приключения Ёжика", "Х/ф «Соседи по даче»", "Вечернее шоу", "Итоги"), names(list))
        // Only the shape of the start time is checked, two digits, a colon and two digits, not its
        // value.
        assertTrue(list.row(0).text(R.id.start_time).matches(Regex("\\d\\d:\\d\\d")))

        list.row(2).performClick()
        // nextStartedActivity takes the intent off Robolectric's queue of started activities, so
        // each call consumes one.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(ChannelPlayerActivity::class.java.name, started.component!!.className)
        assertEquals(1, started.getIntExtra("id", -1))
    }

    @Test
    fun sportHasAnAllTabAndOneTabPerSubTagAndATapOpensTheChannel() {
        val main = startMain()
        val sport = openSport(main)
        val tabs = sport.view!!.findViewById<TabLayout>(R.id.tabs)
        assertEquals(listOf("Все", "Футбол", "Хоккей", "Баскетбол"), tabs.titles())
        // The pages are taken in the order the child manager holds them: index 0 is the all tab
        // and index 1 the first sub tag.
        val pages = sport.childFragmentManager.fragments.filterIsInstance<SportListFragment>()
        val all = pages[0].view!!.findViewById<RecyclerView>(R.id.list)
        // The all tab holds five events, more than the two under the first sub tag.
        assertEquals(5, all.count())
        val football = pages[1].view!!.findViewById<RecyclerView>(R.id.list)
        assertEquals(listOf("Футбол. Чемпионат. ФК Северный — ФК Приречье", "Футбол. Кубок. Прямая трансляция"), names(football))

        football.row(0).performClick()
        assertEquals(3, shadowOf(main).nextStartedActivity.getIntExtra("id", -1))
    }

    @Test
    fun theMatchHubButtonShowsForAnInteractiveEventAndOpensTheHub() {
        val main = startMain()
        val sport = openSport(main)
        val button = sport.view!!.findViewById<View>(R.id.interactive_button)
        // The button starts hidden and becomes visible only once an interactive event has come
        // back.
        waitUntil("hub button") { button.visibility == View.VISIBLE }
        main.click(R.id.interactive_button)
        val hub = main.top() as InteractiveParentFragment
        assertEquals(7001, hub.arguments!!.getInt("id"))
    }

    @Test
    fun backFromTheHubWithoutAnAnswerShowsTheErrorOnce() {
        val main = startMain()
        val sport = openSport(main)
        waitUntil("hub button") { sport.view!!.findViewById<View>(R.id.interactive_button).visibility == View.VISIBLE }
        main.click(R.id.interactive_button)
        // Stopping the server while the hub is open makes the requests sent on the way back fail.
        server.stop()
        val shown = ShadowToast.shownToastCount()
        main.onBackPressed()
        // One for the sports and one for the tags that the sports answer, given again to the new
        // view, asks for.
        waitUntil("error toasts") { ShadowToast.shownToastCount() >= shown + 2 }
        // Reaching two is not enough on its own. A pause and then draining the main looper let any
        // late third toast show, which the equality below would catch.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(shown + 2, ShadowToast.shownToastCount())
    }

    @Test
    fun withoutAnAnswerTheHubButtonStaysHiddenAndTheErrorShows() {
        val main = startMain()
        // Stopping before the sport screen opens makes its very first request fail.
        server.stop()
        main.click(R.id.sports_layout)
        waitUntil("error toast") { latestToast() != null }
        assertEquals(View.GONE, main.findViewById<View>(R.id.interactive_button).visibility)
    }
}
