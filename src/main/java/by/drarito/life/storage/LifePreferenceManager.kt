/*
 * Keeps the signed-in user's login, hashed password and account id in a private SharedPreferences
 * file, each under its own key constant. Every setter writes with apply, so the new value is
 * visible at once through these getters and reaches disk later. Each getter passes an empty string
 * as the default for a missing key.
 */
package by.drarito.life.storage

import android.content.Context
import android.content.SharedPreferences

import java.security.MessageDigest

class LifePreferenceManager(context: Context) : PreferenceManager {


    companion object {
        const val SHARED_PREFERENCES = "shared_preferences"
        const val LOGIN = "login"
        const val PASSWORD = "password"
        const val ACCOUNT_ID = "account_id"
    }

    private val sharedPreferences: SharedPreferences =
            context.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE)

    // Only the password's SHA-256 digest is kept, so the preferences never hold it as plain text.
    override var userPassword: String
        get() = sharedPreferences.getString(PASSWORD, "")
        set(password) = sharedPreferences.edit().putString(PASSWORD, MessageDigest.getInstance("SHA-256")
            .digest(password.toByteArray()).joinToString("") { "%02x".format(it) }).apply()

    override var userLogin: String
        get() = sharedPreferences.getString(LOGIN, "")
        set(userLogin) = sharedPreferences.edit().putString(LOGIN, userLogin).apply()

    override var userId: String
        get() = sharedPreferences.getString(ACCOUNT_ID, "")
        set(value) = sharedPreferences.edit().putString(ACCOUNT_ID, value).apply()

    /**
     * Removes every key in this preferences file, so login, password and id all read back as empty
     * and isAuthorized becomes false.
     */
    override fun clearAuthorization() = sharedPreferences.edit().clear().apply()

    /**
     * Depends only on the stored login being non-empty; the password and id play no part.
     */
    override var isAuthorized: Boolean
        get() = sharedPreferences.getString(LOGIN, "").length > 0
        set(_) {}
}
