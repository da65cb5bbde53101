package by.drarito.life

import android.app.Activity
import android.os.Looper
import android.support.v4.app.Fragment
import android.support.design.widget.TabLayout
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import by.drarito.life.screens.favorites.parent.FavoritesParentFragment
import by.drarito.life.screens.main.MainActivity
import by.drarito.life.storage.LifePreferenceManager
import by.drarito.life.stubs.ApiServer

import com.squareup.picasso.PicassoProvider

import java.net.URL

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Runs the app against the API stand-in, started for each test and set as life.api.url.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: ApiServer

    /** Exceptions that nothing caught, which would end the app on a device. */
    private val crashes = ArrayList<Throwable>()
    private val handler = Thread.getDefaultUncaughtExceptionHandler()

    @Before
    fun startServer() {
        // Android creates the manifest's providers at start; Robolectric waits for a first query.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        server = ApiServer.start()
        System.setProperty("life.api.url", server.url())
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(crashes) { crashes.add(e) } }
    }

    @After
    fun stopServer() {
        System.clearProperty("life.api.url")
        server.stop()
        Thread.setDefaultUncaughtExceptionHandler(handler)
        assertEquals("uncaught exceptions", emptyList<Throwable>(), crashes)
    }

    /** Runs the main looper until the condition holds, while replies arrive on other threads. */
    fun waitUntil(what: String = "condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }

    fun storeLogin(phone: String = "375291234567", password: String = "1234") {
        LifePreferenceManager(RuntimeEnvironment.getApplication()).apply {
            userLogin = phone
            userPassword = password
        }
    }

    fun startMain(): MainActivity {
        storeLogin()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** The row view of an adapter position, laid out. */
    fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        waitUntil("row $position") { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun RecyclerView.count(): Int = adapter?.itemCount ?: 0

    fun <T : Fragment> Fragment.child(type: Class<T>): T = childFragmentManager.fragments.filterIsInstance(type).first()

    /** The first child fragment of the type that matches, once it has its view. */
    fun <T : Fragment> Fragment.shownChild(type: Class<T>, match: (T) -> Boolean = { true }): T {
        val found = { childFragmentManager.fragments.filterIsInstance(type).firstOrNull { match(it) && it.view != null } }
        waitUntil("${type.simpleName} shown") { found() != null }
        return found()!!
    }

    fun TabLayout.titles(): List<CharSequence?> = (0 until tabCount).map { getTabAt(it)!!.text }

    /** The list of a favourites tab, once the favourites screen has loaded. */
    fun favouritesList(main: MainActivity, tab: Class<out Fragment>): RecyclerView =
        (main.top() as FavoritesParentFragment).shownChild(tab).view!!.findViewById(R.id.list)

    /** Opens the account screen on one of its tabs and gives that tab's fragment, with its view. */
    fun <T : Fragment> MainActivity.accountTab(index: Int, type: Class<T>): T {
        click(R.id.accout_button)
        val account = top()!!
        account.view!!.findViewById<TabLayout>(R.id.tabs).getTabAt(index)!!.select()
        return account.shownChild(type)
    }

    /** Sends a request to the API stand-in as another client would. */
    fun callServer(path: String): String = URL(server.url() + path).readText()

    fun latestToast(): String? = ShadowToast.getTextOfLatestToast()

    fun waitForToast(text: String) = waitUntil("toast '$text', last '${latestToast()}'") { latestToast() == text }

    /** The fragment FragNav shows in MainActivity's container. */
    fun FragmentActivity.top(): Fragment? = supportFragmentManager.findFragmentById(R.id.container)

    fun Activity.click(id: Int) {
        assertTrue(findViewById<View>(id).performClick())
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun View.click(id: Int) {
        assertTrue(findViewById<View>(id).performClick())
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()
}
