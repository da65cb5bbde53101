/*
 * Declares the notification calls on xml.php: list notifications, subscribe to or unsubscribe from
 * a guide entry by epg_id, and read or change a single numeric settings value.
 */
package by.drarito.life.network.services

import by.drarito.life.models.account.NotificationsResponse
import by.drarito.life.models.base.StatusMessageResponse
import by.drarito.life.models.notifications.SettingsResponse

import kotlinx.coroutines.Deferred

import retrofit2.http.GET
import retrofit2.http.Query

interface NotificationsService {

    @GET("life/v2/xml.php?request=GetNotifications")
    fun getNotifications(): Deferred<NotificationsResponse>

    /**
     * Uses the same request values as setNotification and deleteNotification in ChannelsService,
     * so either interface reaches the same endpoint.
     */
    @GET("life/v2/xml.php?request=SetNotification")
    fun setNotification(@Query("epg_id") id: Int): Deferred<StatusMessageResponse>

    @GET("life/v2/xml.php?request=DeleteNotification")
    fun deleteNotification(@Query("epg_id") id: Int): Deferred<StatusMessageResponse>


    @GET("life/v2/xml.php?request=GetNotificationsSettings")
    fun getNotificationSettings(): Deferred<SettingsResponse>

    /**
     * The setting is sent as one Int, so all settings travel in a single number.
     */
    @GET("life/v2/xml.php?request=SetNotificationsSettings")
    fun setNotificationSettings(@Query("setting") setting: Int): Deferred<StatusMessageResponse>


}
