/*
 * Contract for the stored user credentials and signed-in state, plus a call that wipes them.
 */
package by.drarito.life.storage

interface PreferenceManager {
    var userId: String
    var userLogin: String
    var userPassword: String
    var isAuthorized: Boolean

    fun clearAuthorization()
}
