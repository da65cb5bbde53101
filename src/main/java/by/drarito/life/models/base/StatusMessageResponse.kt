/*
 * Gson model for replies that carry only a MSG text and an integer STATUS.
 */
package by.drarito.life.models.base

import com.google.gson.annotations.SerializedName

data class StatusMessageResponse(
    @SerializedName("MSG") val message: String,
    @SerializedName("STATUS") val status: Int
)
