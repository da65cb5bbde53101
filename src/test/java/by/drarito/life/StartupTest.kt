/*
 * Checks where SplashActivity sends the user: to LoginActivity without a stored login, and after
 * storeLogin to MainActivity, which shows StartFragment and loads promos. The target is read from
 * the next started intent that Robolectric records.
 */
package by.drarito.life

import android.support.v4.view.ViewPager

import by.drarito.life.screens.auth.LoginActivity
import by.drarito.life.screens.main.MainActivity
import by.drarito.life.screens.splash.SplashActivity
import by.drarito.life.screens.start.StartFragment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class StartupTest : AppTest() {

    @Test
    fun withoutStoredLoginSplashOpensLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun withStoredLoginSplashOpensStartScreen() {
        storeLogin()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)

        // The intent the splash started is reused, so MainActivity is built with the extras it
        // would get in the app.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        assertTrue(main.top() is StartFragment)
        val pager = main.findViewById<ViewPager>(R.id.viewPager)
        // This parses as (count ?: 0) > 0, so a pager without an adapter counts as having no
        // pages.
        waitUntil("promos") { pager.adapter?.count ?: 0 > 0 }
    }
}
