/*
 * Gson model for a channel list read from the CHANNELS key, where each Channel entry holds its id,
 * its title, its rubric and its image URLs.
 */
package by.drarito.life.models.channels

import com.google.gson.annotations.SerializedName

data class ChannelResponse(
    @SerializedName("CHANNELS") val channels: ArrayList<Channel>
) {
    /**
     * Unlike the other fields, isChecked has no SerializedName key, and it is a var, so it can be
     * changed after parsing.
     */
    data class Channel(
        @SerializedName("ID") val id: Int,
        @SerializedName("TITLE") val title: String,
        @SerializedName("RUBRIC_ID") val rubricId: Int,
        @SerializedName("RUBRIC_TITLE") val rubricTitle: String,
        @SerializedName("SD_URL") val sdUrl: String,
        @SerializedName("IMAGE") val image: String,
        var isChecked: Boolean = false
    )
}
