/*
 * Drives MainActivity's account screen under Robolectric against the local ApiServer that AppTest
 * starts for each test. Each test opens a tab through accountTab, uses waitUntil for the server's
 * reply, then reads views or toasts. The expected login 375291234567 comes from storeLogin's
 * default. The other texts and dates come from that server's replies, so changing either source
 * means changing these assertions.
 */
package by.drarito.life

import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.Switch

import by.drarito.life.screens.account.about.AboutChildFragment
import by.drarito.life.screens.account.about.AboutParentFragment
import by.drarito.life.screens.account.packages.PackagesParentFragment
import by.drarito.life.screens.account.packages.child.PackagesChildFragment
import by.drarito.life.screens.account.settings.SettingsFragment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AccountTest : AppTest() {

    @Test
    fun theAccountHasItsThreeTabs() {
        val main = startMain()
        main.click(R.id.accout_button)
        // click idles the main looper, so the tabs are already built here without waiting.
        val tabs = main.top()!!.view!!.findViewById<TabLayout>(R.id.tabs)
        assertEquals(listOf("Главная", "О проекте", "Напоминания"), tabs.titles())
    }

    @Test
    fun packetsShowTheLoginAndAPurchaseOrTurboIsRefusedUnpaid() {
        val packets = startMain().accountTab(0, PackagesParentFragment::class.java)
        val pager = packets.view!!.findViewById<ViewPager>(R.id.viewPager)
        // The pager fills only after the reply arrives on another thread, so the test waits for
        // its two pages before reading the shown one.
        waitUntil("packets") { pager.adapter?.count == 2 }
        val page = packets.shownChild(PackagesChildFragment::class.java).view!!
        assertEquals(listOf("375291234567", "Базовый", "31.12.2030"),
            listOf(R.id.login_text, R.id.subscribes_text, R.id.terms_text).map { page.text(it) })

        // This account cannot pay, so each period gets its own refusal. Choosing the thirty-days
        // radio changes the text from 1 day to 30 days.
        packets.view!!.click(R.id.subscribeButton)
        waitForToast("Недостаточно средств на счёте для продления на 1 день. Пополните баланс.")
        packets.view!!.findViewById<RadioButton>(R.id.thirty_days_radio).isChecked = true
        packets.view!!.click(R.id.subscribeButton)
        waitForToast("Недостаточно средств на счёте для продления на 30 дней. Пополните баланс.")

        page.click(R.id.enable_turbo_button)
        waitForToast("Недостаточно средств на счёте для подключения турбо-кнопки. Пополните баланс.")
    }

    @Test
    fun aboutShowsItsPagesWithTheIndicator() {
        val about = startMain().accountTab(1, AboutParentFragment::class.java)
        val pager = about.view!!.findViewById<ViewPager>(R.id.viewPager)
        waitUntil("about") { pager.adapter?.count == 3 }
        // One indicator dot per page, matching the three pages awaited above.
        assertEquals(3, about.view!!.findViewById<ViewGroup>(R.id.circleIndicator).childCount)
        val page = about.shownChild(AboutChildFragment::class.java).view!!
        assertEquals("О проекте", page.text(R.id.title))
        assertEquals("Телевидение и кино на вашем телефоне: прямой эфир, архив передач и фильмы.", page.text(R.id.description).trim())
    }

    @Test
    fun theNotificationSwitchShowsAndChangesTheSetting() {
        val settings = startMain().accountTab(2, SettingsFragment::class.java).view!!
        val switch = settings.findViewById<Switch>(R.id.get_notifications_switch)
        // The switch turns on once the server's setting arrives. Clicking it must store 0, which
        // is checked by asking the server directly rather than trusting the switch.
        waitUntil("setting") { switch.isChecked }
        switch.performClick()
        waitUntil("saved") { callServer("life/v2/xml.php?request=GetNotificationsSettings").contains("\"SETTING\":0") }
    }

    @Test
    fun remindersAreListedAndDeleted() {
        val list = startMain().accountTab(2, SettingsFragment::class.java).view!!.findViewById<RecyclerView>(R.id.list)
        // The server starts with one reminder. Each test gets a new server, so deleting it here
        // does not affect other tests.
        waitUntil("reminders") { list.count() == 1 }
        assertEquals("Новости", list.row(0).text(R.id.name))
        // Only the shape is checked: two digits, a colon and two digits.
        assertTrue(list.row(0).text(R.id.start_time).matches(Regex("\\d\\d:\\d\\d")))
        list.row(0).click(R.id.ic_delete)
        waitUntil("deleted") { list.count() == 0 }
        // Read once the list is empty; by then the delete toast is expected to be the latest one.
        assertEquals("Напоминание о передаче «Новости» удалено", latestToast())
    }
}
