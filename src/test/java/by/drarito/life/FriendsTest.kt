/*
 * Covers the friends screen: the first-time message, saving the sharing settings together with the
 * phone's contacts, and what the list or message shows afterwards. A content provider registered
 * under the contacts authority before every test plays the address book with two numbers.
 * openSettings goes through the runtime permission request as a user would, granting READ_CONTACTS
 * and handing the result back to the activity. save then sets both switches, saves and waits until
 * the friends screen is back on top.
 */
package by.drarito.life

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Switch

import by.drarito.life.screens.friends.FriendsFragment
import by.drarito.life.screens.friends.settings.FriendsSettingsFragment
import by.drarito.life.screens.main.MainActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class FriendsTest : AppTest() {

    /** The phone's address book, as the contacts provider gives it. */
    class Contacts : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query, whatever its uri or selection, answers the same two numbers in a single
         * NUMBER column, which is where the count of 2 after saving comes from.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
            MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)).apply {
                addRow(arrayOf("+375 (29) 765-43-21"))
                addRow(arrayOf("8 044 555-66-77"))
            }
        /**
         * Writes change nothing: they return null or zero rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }

    @Before
    fun addContacts() {
        // The provider is registered before each test, so contact queries made during the test are
        // answered by it.
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
    }

    private fun openFriends(): MainActivity = startMain().apply { click(R.id.friends_layout) }

    private fun message(main: MainActivity) = main.findViewById<View>(R.id.message)

    /** Opens the settings as the user does, granting the contacts permission when asked. */
    private fun openSettings(main: MainActivity): View {
        main.click(R.id.settings_button)
        // The app must have asked for exactly READ_CONTACTS before the grant is handed back.
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), request.requestedPermissions.toList())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Draining the looper runs the handling of the result, which opens the settings, before
        // the top fragment is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return (main.top() as FriendsSettingsFragment).view!!
    }

    private fun save(main: MainActivity, share: Boolean, get: Boolean) {
        val settings = openSettings(main)
        settings.findViewById<Switch>(R.id.share_info_switch).isChecked = share
        settings.findViewById<Switch>(R.id.get_info_switch).isChecked = get
        settings.click(R.id.save_button)
        waitUntil("back to friends") { main.top() is FriendsFragment }
    }

    @Test
    fun firstTimeShowsTheFirstTimeMessage() {
        val main = openFriends()
        waitUntil("message") { message(main).visibility == View.VISIBLE }
        assertEquals(main.getString(R.string.first_time_friends_open), main.findViewById<View>(R.id.message).text(R.id.message))
    }

    @Test
    fun savingSettingsSendsContactsAndSwitchesThenListsWhatFriendsWatch() {
        val main = openFriends()
        save(main, share = true, get = true)
        assertEquals("Настройки сохранены. Контактов получено: 2", latestToast())

        val list = main.findViewById<RecyclerView>(R.id.friends_list)
        waitUntil("friends") { list.visibility == View.VISIBLE && list.count() == 1 }
        // The friend's phone equals the first contact's digits without the plus.
        assertEquals("375297654321", list.row(0).text(R.id.phone))
        assertEquals("«Футбол. Чемпионат. ФК Северный — ФК Приречье» на канале «Спорт Арена»", list.row(0).text(R.id.text))
        assertEquals(View.GONE, message(main).visibility)

        val settings = openSettings(main)
        // Reopened settings show the saved switch states.
        waitUntil("stored switches") {
            settings.findViewById<Switch>(R.id.share_info_switch).isChecked && settings.findViewById<Switch>(R.id.get_info_switch).isChecked
        }
    }

    @Test
    fun notAgreeingToSeeFriendsShowsItsMessageInPlaceOfTheList() {
        val main = openFriends()
        save(main, share = true, get = true)
        // Each view built so far asks for the friends once more: all answers are in before the settings open.
        waitUntil("friends") { main.findViewById<RecyclerView>(R.id.friends_list).count() == 1 && (main.top() as FriendsFragment).viewModel.jobs.all { it.isCompleted } }
        save(main, share = false, get = false)
        waitUntil("message") { message(main).text(R.id.message) == main.getString(R.string.you_dont_agree_to_get_info_about_friends) }
        assertEquals(View.VISIBLE, message(main).visibility)
        // Any state but visible passes, whether the list is gone or invisible.
        assertFalse(main.findViewById<View>(R.id.friends_list).visibility == View.VISIBLE)
    }

    @Test
    fun withNoFriendSharingTheNoInfoMessageShows() {
        callServer("life/v2/xml.php?request=GetAccess&usrLogin=375297654321&usrPass=4321&firebase_token=t")
        val main = openFriends()
        save(main, share = false, get = true)
        waitUntil("message") { message(main).text(R.id.message) == main.getString(R.string.no_friends_info) }
        assertEquals(View.VISIBLE, message(main).visibility)
        assertFalse(main.findViewById<View>(R.id.friends_list).visibility == View.VISIBLE)
    }
}
