/*
 * Gson model that maps the upper-case JSON keys of a user profile, plus a message and a status
 * code.
 */
package by.drarito.life.models.auth

import com.google.gson.annotations.SerializedName

data class UserProfile(
    @SerializedName("FIRST_NAME") val firstName: String,
    @SerializedName("LAST_NAME") val lastName: String,
    @SerializedName("MSG") val message: String,
    @SerializedName("STATUS") val status: Int
)
