/*
 * Tests the start screen of MainActivity: the promo pager and its indicator, the tiles that open
 * each section, and back handling at the root and after the activity is recreated. It also checks
 * that logout clears the stored login. Each test builds its own activity and checks which fragment
 * is shown through top().
 */
package by.drarito.life

import android.support.v4.view.ViewPager
import android.view.ViewGroup
import android.widget.TextView

import by.drarito.life.screens.account.PersonalAccountParentFragment
import by.drarito.life.screens.auth.LoginActivity
import by.drarito.life.screens.channels.parent.ChannelsParentFragment
import by.drarito.life.screens.entertainment.EntertainmentFragment
import by.drarito.life.screens.entertainment.sport.SportFragment
import by.drarito.life.screens.favorites.parent.FavoritesParentFragment
import by.drarito.life.screens.films.parent.FilmsParentFragment
import by.drarito.life.screens.friends.FriendsFragment
import by.drarito.life.screens.main.MainActivity
import by.drarito.life.screens.start.StartFragment
import by.drarito.life.storage.LifePreferenceManager

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class StartScreenTest : AppTest() {

    @Test
    fun promosFillThePagerAndIndicator() {
        val main = startMain()
        val pager = main.findViewById<ViewPager>(R.id.viewPager)
        // The indicator is expected to have one child per promo page, so 3 pages give 3 indicator
        // children.
        waitUntil("promos") { pager.adapter?.count == 3 }
        assertEquals(3, main.findViewById<ViewGroup>(R.id.circleIndicator).childCount)
        waitUntil("promo text") {
            main.findViewById<TextView>(R.id.description)?.text == "Сотни фильмов и сериалов в одном приложении"
        }
    }

    @Test
    fun eachTileOpensItsScreenAndBackReturns() {
        val main = startMain()
        // Each tile id is mapped to the fragment class it must open. The loop relies on back
        // always returning to StartFragment, so the next tile is clicked from the start screen
        // again.
        val tiles = mapOf(
            R.id.films_layout to FilmsParentFragment::class.java,
            R.id.tv_channels_layout to ChannelsParentFragment::class.java,
            R.id.entertainment_layout to EntertainmentFragment::class.java,
            R.id.sports_layout to SportFragment::class.java,
            R.id.favorites_button to FavoritesParentFragment::class.java,
            R.id.accout_button to PersonalAccountParentFragment::class.java,
            R.id.friends_layout to FriendsFragment::class.java
        )
        for ((tile, screen) in tiles) {
            main.click(tile)
            assertEquals(screen, main.top()!!.javaClass)
            main.onBackPressed()
            assertTrue(main.top() is StartFragment)
        }
    }

    @Test
    fun anOpenScreenOutlivesTheActivityBeingRecreatedAndBackStillReturns() {
        // A stored login is needed here because the activity is built directly rather than through
        // startMain.
        storeLogin()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().click(R.id.films_layout)
        // recreate() puts the activity through a configuration change. The open films screen must
        // be restored as the top fragment instead of being replaced by the start screen.
        controller.recreate()
        val main = controller.get()
        assertTrue(main.top() is FilmsParentFragment)
        main.onBackPressed()
        assertTrue(main.top() is StartFragment)
        // Being on top is not enough after recreation: the restored StartFragment must also be
        // visible again.
        assertTrue(main.top()!!.isVisible)
    }

    @Test
    fun backAtTheRootExitsOnTheSecondPress() {
        val main = startMain()
        main.onBackPressed()
        // The first back press at the root only shows this toast and keeps the activity alive. The
        // second press finishes it.
        assertEquals("Для выхода из приложения нажмите клавишу \"назад\"", latestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun logoutClearsTheLoginAndOpensLogin() {
        val main = startMain()
        main.click(R.id.accout_button)
        main.click(R.id.logout_icon)
        // A new LifePreferenceManager is made to read the stored state, so the check sees what
        // logout wrote rather than what the activity held in memory.
        assertFalse(LifePreferenceManager(RuntimeEnvironment.getApplication()).isAuthorized)
        assertEquals(LoginActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
    }
}
