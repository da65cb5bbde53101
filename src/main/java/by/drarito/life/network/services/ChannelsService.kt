/*
 * Declares the channel and program-guide calls. Each call is picked by the request value on
 * xml.php and returns a Deferred that yields the parsed response once awaited.
 */
package by.drarito.life.network.services

import by.drarito.life.models.base.StatusMessageResponse
import by.drarito.life.models.channels.ChannelResponse
import by.drarito.life.models.channels.EpgResponse

import kotlinx.coroutines.Deferred

import retrofit2.http.GET
import retrofit2.http.Query

interface ChannelsService {
    @GET("life/v2/xml.php?request=GetAllChannels")
    fun getAllChannels(): Deferred<ChannelResponse>

    /**
     * ChannelID selects whose guide entries are returned.
     */
    @GET("life/v2/xml.php?request=GetEPG")
    fun getEpg(@Query("ChannelID") id: Int): Deferred<EpgResponse>

    /**
     * This and the next call use the same request values and epg_id parameter as the matching
     * calls in NotificationsService.
     */
    @GET("life/v2/xml.php?request=SetNotification")
    fun setNotification(@Query("epg_id") epgId: Int): Deferred<StatusMessageResponse>

    @GET("life/v2/xml.php?request=DeleteNotification")
    fun deleteNotification(@Query("epg_id") epgId: Int): Deferred<StatusMessageResponse>
}
