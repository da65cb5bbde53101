/*
 * Walks through login in LoginActivity: the phone input mask, the SMS password step, a new
 * password request, and wrong and right passwords. firstStep types the nine digits after the fixed
 * prefix, continues and waits for the SMS toast that swaps the phone group for the password group.
 * A right password stores the login and authorisation in LifePreferenceManager, so a splash
 * started afterwards goes straight to main.
 */
package by.drarito.life

import android.view.View
import android.widget.EditText

import by.drarito.life.screens.auth.LoginActivity
import by.drarito.life.screens.main.MainActivity
import by.drarito.life.screens.splash.SplashActivity
import by.drarito.life.storage.LifePreferenceManager

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class LoginTest : AppTest() {

    /**
     * The getter builds a new manager on every read, so each read sees what was last stored.
     */
    private val prefs get() = LifePreferenceManager(RuntimeEnvironment.getApplication())

    private fun typePhone(activity: LoginActivity, digits: String): EditText {
        val phone = activity.findViewById<EditText>(R.id.phone_input)
        // Appending one digit at a time lets the mask reformat after each keystroke.
        digits.forEach { phone.text.append(it) }
        return phone
    }

    /** Types the phone and passes step 1. */
    private fun firstStep(): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // "291234567" fills the mask after the +375 prefix as (29)123-45-67.
        assertEquals("+375(29)123-45-67", typePhone(activity, "291234567").text.toString())
        activity.click(R.id.continue_login_btn)
        waitForToast("Пароль для входа отправлен в SMS на номер +375291234567")
        assertEquals(View.GONE, activity.findViewById<View>(R.id.login_group).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.password_group).visibility)
        return activity
    }

    @Test
    fun firstStepMasksThePhoneAndAsksForThePassword() {
        firstStep()
    }

    @Test
    fun newPasswordRequestShowsTheReply() {
        firstStep().click(R.id.send_new_password_btn)
        waitForToast("Новый пароль отправлен в SMS на номер +375291234567")
    }

    @Test
    fun wrongPasswordStaysAndRightPasswordOpensMain() {
        val activity = firstStep()
        val password = activity.findViewById<EditText>(R.id.password_input)
        password.setText("9999")
        activity.click(R.id.login_btn)
        waitForToast("Неверный пароль")
        // A null intent means no activity was started.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(false, prefs.isAuthorized)

        password.setText("1234")
        activity.click(R.id.login_btn)
        // Peeking does not consume the intent, so the next line can still take it.
        waitUntil("main") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("375291234567", prefs.userLogin)
        assertNotEquals("the password is not kept as plain text", "1234", prefs.userPassword)

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun maskTakesAFullNumberAndDropsExtraDigits() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val phone = activity.findViewById<EditText>(R.id.phone_input)
        // The twelfth digit, 8, does not fit and is dropped.
        phone.setText("+375 29 123 45 67 8")
        assertEquals("+375(29)123-45-67", phone.text.toString())
        // Deleting the last four characters, "5-67", leaves "+375(29)123-4".
        phone.text.delete(phone.text.length - 4, phone.text.length)
        assertEquals("+375(29)123-4", phone.text.toString())
        // Deleting a digit also drops the literal before it, so the next delete takes a digit.
        phone.text.delete(phone.text.length - 1, phone.text.length)
        assertEquals("+375(29)123", phone.text.toString())
    }
}
