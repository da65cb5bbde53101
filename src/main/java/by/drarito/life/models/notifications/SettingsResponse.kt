/*
 * Gson maps the JSON keys SETTING and STATUS onto two integer fields.
 */
package by.drarito.life.models.notifications

import com.google.gson.annotations.SerializedName

data class SettingsResponse(
    @SerializedName("SETTING") val settings: Int,
    @SerializedName("STATUS") val status: Int
)
