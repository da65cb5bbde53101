/*
 * Gson model of a settings reply: status and message, plus the getFriendsInfo and shareFriendsInfo
 * flags, which stay raw integers.
 */
package by.drarito.life.models.friends

import com.google.gson.annotations.SerializedName

data class SettingsResponse(
        @SerializedName("STATUS")
        val status: Int,
        @SerializedName("MSG")
        val message: String,
        @SerializedName("getFriendsInfo")
        val getInfo: Int,
        @SerializedName("shareFriendsInfo")
        val shareInfo: Int
)
