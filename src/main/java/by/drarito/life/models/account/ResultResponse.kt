/*
 * Gson wrapper that reads the single "RESULT" object into a StatusMessageResponse.
 */
package by.drarito.life.models.account

import by.drarito.life.models.base.StatusMessageResponse

import com.google.gson.annotations.SerializedName

data class ResultResponse(
        @SerializedName("RESULT") val statusMessageResponse: StatusMessageResponse
)
