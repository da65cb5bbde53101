/*
 * Gson model for the "PACKETS" array, mapping each element's upper-case JSON keys to Kotlin
 * properties.
 */
package by.drarito.life.models.account

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class PacketsResponse(

        @SerializedName("PACKETS") val packets: ArrayList<Packet>
) {
    /**
     * EXPIRE_DATE and TRAFIK stay raw strings exactly as received, while TURBO_BUTTON_STATUS is
     * read as an integer into status.
     */
    data class Packet(
            @SerializedName("ID") val id: Int,
            @SerializedName("TITLE") val title: String,
            @SerializedName("TERMIN") val termin: Int,
            @SerializedName("EXPIRE_DATE") val expireDate: String,
            @SerializedName("TRAFIK") val traffic: String,
            @SerializedName("TURBO_BUTTON_STATUS") val status: Int
    )
}
