/*
 * Gson model that reads a UserProfile nested under the JSON key USER.
 */
package by.drarito.life.models.base

import by.drarito.life.models.auth.UserProfile
import com.google.gson.annotations.SerializedName

data class UserResponse(
    @SerializedName("USER") val userProfile: UserProfile
)
