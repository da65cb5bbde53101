/*
 * Checks the channel catalogue and ChannelPlayerActivity under Robolectric, with the local
 * ApiServer supplying six channels and an eight-item guide. Most tests start the player through
 * openPlayer, which keeps the ActivityController and waits for the guide before returning.
 * Playback starts are verified through server.playerEvents(). Guide icons are checked by the
 * drawable resource each ImageView was built from, and toasts through ShadowToast.
 */
package by.drarito.life

import android.content.Intent
import android.os.Looper
import android.support.design.widget.TabLayout
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import by.drarito.life.base.Resource
import by.drarito.life.models.channels.EpgResponse
import by.drarito.life.screens.account.settings.SettingsFragment
import by.drarito.life.screens.channels.list.ChannelsListFragment
import by.drarito.life.screens.channels.parent.ChannelsParentFragment
import by.drarito.life.screens.player.PlayerFilmActivity
import by.drarito.life.screens.player.channels.ChannelPlayerActivity
import by.drarito.life.screens.player.channels.schedule.ScheduleAdapter

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

class ChannelsTest : AppTest() {

    /**
     * Kept as a field so a test can pause, stop and destroy the same activity openPlayer set up.
     */
    private lateinit var controller: ActivityController<ChannelPlayerActivity>

    private fun openPlayer(channel: Int = 1): ChannelPlayerActivity {
        // Carries the same two extras the catalogue sends, url and id, as the first test asserts.
        val intent = Intent(RuntimeEnvironment.getApplication(), ChannelPlayerActivity::class.java)
            .putExtra("url", "http://api.local/live/$channel.m3u8").putExtra("id", channel)
        controller = Robolectric.buildActivity(ChannelPlayerActivity::class.java, intent).setup()
        val player = controller.get()
        // Returns only once all eight guide rows have arrived, so callers can index rows 0 to 7.
        waitUntil("guide") { player.findViewById<RecyclerView>(R.id.list).count() == 8 }
        return player
    }

    /** The guide list, opened as a user does. */
    private fun guide(player: ChannelPlayerActivity): RecyclerView {
        // Opens the schedule only if it is not already visible, so calling guide() again leaves an
        // open guide as it is.
        if (player.findViewById<View>(R.id.schedule_layout).visibility != View.VISIBLE) player.click(R.id.guide_button)
        return player.findViewById(R.id.list)
    }

    /**
     * Robolectric records the resource a drawable was created from, so icons are compared by
     * resource id.
     */
    private fun iconOf(row: View) = shadowOf(row.findViewById<ImageView>(R.id.icon).drawable).createdFromResId

    /**
     * Reads the R.id.text view of the latest toast's custom view; the result is null if there is
     * no toast or no such view.
     */
    private fun customToast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.text)?.text?.toString()

    @Test
    fun catalogueHasAnAllTabAndOneTabPerRubricAndATapStartsThePlayer() {
        val main = startMain()
        main.click(R.id.tv_channels_layout)
        val tabs = main.findViewById<TabLayout>(R.id.tabs)
        // Five tabs: one for all channels plus one per rubric in the server's reply.
        waitUntil("tabs") { tabs.tabCount == 5 }
        assertEquals(listOf("Все", "Общие", "Спорт", "Детские", "Кино"), tabs.titles())
        val all = (main.top() as ChannelsParentFragment).child(ChannelsListFragment::class.java).view!!
            .findViewById<RecyclerView>(R.id.channels_list)
        // Read without waiting: once the tabs exist, the All list is expected to hold all six
        // channels.
        assertEquals(6, all.count())
        assertEquals(3, (all.layoutManager as android.support.v7.widget.GridLayoutManager).spanCount)

        // Position 2 is the third channel, so the started intent carries id 3 and a url ending in
        // /live/3.m3u8.
        all.row(2).performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(ChannelPlayerActivity::class.java.name, started.component!!.className)
        assertEquals(3, started.getIntExtra("id", -1))
        // The port is cut from server.url(): a url ending in ':5000/' gives '5000' after
        // substringAfterLast(':') and trimEnd('/').
        assertEquals("http://127.0.0.1:${server.url().substringAfterLast(':').trimEnd('/')}/live/3.m3u8", started.getStringExtra("url"))
    }

    @Test
    fun liveTvShowsTheStripPlaysAndSwitchesChannel() {
        val player = openPlayer()
        // Only the ending is asserted, so the text before the space can change.
        assertTrue(player.findViewById<TextView>(R.id.current_programm_text).text.endsWith(" Дачный сезон"))
        assertTrue(player.findViewById<TextView>(R.id.next_rogramm_text).text.endsWith(" Вечернее шоу"))
        val strip = player.findViewById<RecyclerView>(R.id.channels_list)
        waitUntil("strip") { strip.count() == 6 }
        // The playing channel's row hides frame_layout. After switching, row 0 shows it and row 1
        // hides it.
        assertEquals(View.GONE, strip.row(0).findViewById<View>(R.id.frame_layout).visibility)
        // The server's event log must gain an entry for objectId 1 once playback starts.
        waitUntil("started") { "eventPTR=1&objectId=1&type=1" in server.playerEvents() }

        // Tapping the second strip row switches to channel 2; the test then waits for its guide
        // and for an event with objectId 2.
        strip.row(1).performClick()
        waitUntil("new guide") { player.findViewById<TextView>(R.id.current_programm_text).text.endsWith(" Новости дня") }
        waitUntil("started on 2") { "eventPTR=1&objectId=2&type=1" in server.playerEvents() }
        assertEquals(View.VISIBLE, strip.row(0).findViewById<View>(R.id.frame_layout).visibility)
        assertEquals(View.GONE, strip.row(1).findViewById<View>(R.id.frame_layout).visibility)

        player.click(R.id.icBack)
        assertTrue(player.isFinishing)
        // Drives the rest of the lifecycle, after which the player must be back in STATE_IDLE.
        controller.pause().stop().destroy()
        assertEquals(Player.STATE_IDLE, player.findViewById<PlayerView>(R.id.playerView).player.playbackState)
    }

    @Test
    fun aGuideWithTheCurrentProgrammeLastOrWithoutOneLeavesTheMissingLineEmpty() {
        val player = openPlayer()
        val items = (player.findViewById<RecyclerView>(R.id.list).adapter as ScheduleAdapter).items
        val current = player.findViewById<TextView>(R.id.current_programm_text)
        val next = player.findViewById<TextView>(R.id.next_rogramm_text)
        // Posts replies straight into the LiveData, skipping the server. First come items 0 to 4,
        // where the current programme (row 4) is last, so there is no next line.
        player.viewModel.epgLiveData.value = Resource.SuccessResource(EpgResponse(ArrayList(items.take(5))))
        assertTrue(current.text.endsWith(" Дачный сезон"))
        assertEquals("", next.text.toString())

        // Then all items except the current one: both lines are empty, and the list shows 7 of the
        // 8 rows.
        player.viewModel.epgLiveData.value = Resource.SuccessResource(EpgResponse(ArrayList(items.filter { it.current != 1 })))
        assertEquals("", current.text.toString())
        assertEquals("", next.text.toString())
        assertEquals(7, player.findViewById<RecyclerView>(R.id.list).count())
    }

    /** A finger's down and up at the middle of the view, sent to the window as a touch is. */
    private fun touch(player: ChannelPlayerActivity, id: Int) {
        val view = player.findViewById<View>(id)
        // Window coordinates of the view's top-left corner; the touch point adds half the width
        // and half the height.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // Unlike performClick, these events pass through the activity's dispatchTouchEvent and
            // the view tree, so a view lying over the button would receive them instead.
            player.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun guideOpensAndClosesAndMarksTheCurrentProgramme() {
        val player = openPlayer()
        val schedule = player.findViewById<View>(R.id.schedule_layout)
        assertEquals(View.GONE, schedule.visibility)
        val strip = player.findViewById<RecyclerView>(R.id.channels_list)
        // Waits until strip rows are laid out, not only counted, so the touch lands where the
        // button sits after layout.
        waitUntil("strip") { strip.count() == 6 && strip.childCount > 0 }
        touch(player, R.id.guide_button)
        assertEquals(View.VISIBLE, schedule.visibility)
        // Icons by row: 4 is the current programme, 0 shows the schedule icon, 5 has no reminder
        // and 6 already has one.
        assertEquals(R.drawable.ic_current_play, iconOf(guide(player).row(4)))
        assertEquals(R.drawable.ic_schedule, iconOf(guide(player).row(0)))
        assertEquals(R.drawable.ic_alarm_inactive, iconOf(guide(player).row(5)))
        assertEquals(R.drawable.ic_alarm_active, iconOf(guide(player).row(6)))
        player.click(R.id.close_button)
        assertEquals(View.GONE, schedule.visibility)
    }

    @Test
    fun aReminderIsSetAndDeletedFromTheGuideAndListedInTheAccount() {
        val player = openPlayer()
        // Row 5 starts without a reminder, so this tap sets one; the second tap further down
        // removes it.
        guide(player).row(5).performClick()
        waitUntil("reminder set") { iconOf(guide(player).row(5)) == R.drawable.ic_alarm_active }
        assertTrue(customToast()!!.startsWith("Напомним о передаче «Вечернее шоу» в "))

        // A second activity opens while the player stays open. Its reminder list holds the
        // existing Новости plus the Вечернее шоу set above.
        val main = startMain()
        val reminders = main.accountTab(2, SettingsFragment::class.java).view!!.findViewById<RecyclerView>(R.id.list)
        waitUntil("reminders") { reminders.count() == 2 }
        // Compared as a set, since the order of the two reminders is not asserted.
        assertEquals(setOf("Вечернее шоу", "Новости"), (0 until 2).map { reminders.row(it).text(R.id.name) }.toSet())

        guide(player).row(5).performClick()
        waitUntil("reminder deleted") { iconOf(guide(player).row(5)) == R.drawable.ic_alarm_inactive }
        assertEquals("Напоминание о передаче «Вечернее шоу» удалено", customToast())
    }

    @Test
    fun anArchivedProgrammeOpensTheArchivePlayer() {
        val player = openPlayer()
        // Row 1 is an archived programme. The tap starts PlayerFilmActivity with source ARCHIVE
        // and the id 102 the server gives it, instead of changing channel.
        guide(player).row(1).performClick()
        val started = shadowOf(player).nextStartedActivity
        assertEquals(PlayerFilmActivity::class.java.name, started.component!!.className)
        assertEquals(PlayerFilmActivity.Source.ARCHIVE, started.getSerializableExtra("source"))
        assertEquals(102, started.getIntExtra("id", -1))
    }

    @Test
    fun scaleTogglesFitAndFillAndShareSendsWhatIsOn() {
        val player = openPlayer()
        val view = player.findViewById<PlayerView>(R.id.playerView)
        // The first tap gives FILL and the second returns to FIT.
        player.click(R.id.scale_button)
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FILL, view.resizeMode)
        player.click(R.id.scale_button)
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIT, view.resizeMode)

        waitUntil("strip") { player.findViewById<RecyclerView>(R.id.channels_list).count() == 6 }
        // Row 0, channel 1, is laid out before sharing; the text must then name its programme and
        // channel.
        player.findViewById<RecyclerView>(R.id.channels_list).row(0)
        player.click(R.id.share_button)
        val chooser = shadowOf(player).nextStartedActivity
        // The chooser carries the actual send intent in EXTRA_INTENT.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        val text = share.getStringExtra(Intent.EXTRA_TEXT)!!
        // The time is matched only as two digits, a colon and two digits; the rest of the sentence
        // is fixed.
        assertTrue(text, text.matches(Regex("Я смотрю сейчас \\d\\d:\\d\\d Дачный сезон на Город ТВ в приложении Demo Player:\\)")))
    }
}
