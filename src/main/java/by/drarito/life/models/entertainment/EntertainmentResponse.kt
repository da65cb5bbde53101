/*
 * Gson model for a response whose "CHANNELS" array becomes a list of Channel entries, each
 * property bound to an uppercase JSON key.
 */
package by.drarito.life.models.entertainment

import com.google.gson.annotations.SerializedName

data class EntertainmentResponse(
    @SerializedName("CHANNELS")
    val channels: ArrayList<Channel>
) {
    /**
     * The START_TIME key fills date as raw text, and nothing here parses it into a time value.
     */
    data class Channel(
        @SerializedName("ID")
        val id: Int,
        @SerializedName("NAME")
        val name: String,
        @SerializedName("TITLE")
        val title: String,
        @SerializedName("IMAGE")
        val image: String,
        @SerializedName("SD_URL")
        val sdUrl: String,
        @SerializedName("ACCESSED")
        val accessed: Int,
        @SerializedName("SUB_TAG")
        val subTag: Int,
        @SerializedName("START_TIME")
        val date: String
    )
}
