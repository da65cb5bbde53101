/*
 * Gson model whose "NOTIFICATIONS" array reuses EpgResponse.EpgItem, so each notification has
 * exactly the fields of an EPG item.
 */
package by.drarito.life.models.account

import by.drarito.life.models.channels.EpgResponse

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class NotificationsResponse(
        @SerializedName("NOTIFICATIONS") val notifications: ArrayList<EpgResponse.EpgItem>
)
