/*
 * Gson model for a list of EPG entries read from the EPG key.
 */
package by.drarito.life.models.channels

import com.google.gson.annotations.SerializedName

data class EpgResponse(
    @SerializedName("EPG") val items: ArrayList<EpgItem>
) {
    /**
     * START_TIME is kept as a raw String, not parsed. NOTIFICATION, CURRENT and ARCHIVED are Ints,
     * and notification alone is a var, so it can be changed after parsing.
     */
    data class EpgItem(
        @SerializedName("ID") val id: Int,
        @SerializedName("START_TIME") val startTime: String,
        @SerializedName("TITLE") val title: String,
        @SerializedName("NOTIFICATION") var notification: Int,
        @SerializedName("CURRENT") val current: Int,
        @SerializedName("ARCHIVED") val archived: Int,
        @SerializedName("ARCHIVE_URL") val archiveUrl: String,
        @SerializedName("IMAGE") val image: String
    )
}
