/*
 * Gson model whose "PACKETS" array holds StatusMessageResponse elements, not Packet objects as in
 * PacketsResponse.
 */
package by.drarito.life.models.account

import by.drarito.life.models.base.StatusMessageResponse

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SetPacketsResponse(
        @SerializedName("PACKETS") val packets: ArrayList<StatusMessageResponse>
)
