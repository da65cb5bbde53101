/*
 * Holds one news entry of the interactive payload, with Gson filling each property from the
 * upper-case JSON key named beside it.
 */
package by.drarito.life.models.interacive

import com.google.gson.annotations.SerializedName

data class InteractiveNews (
    @SerializedName("ID")
    val id: Int,
    @SerializedName("TYPE")
    val type: Int,
    @SerializedName("TYPE_NAME")
    val typeName: String,
    @SerializedName("TEXT")
    val text: String,
    @SerializedName("VIDEO")
    val video: String,
    @SerializedName("IMG")
    val img: String,
    @SerializedName("TITLE")
    val title: String
)
