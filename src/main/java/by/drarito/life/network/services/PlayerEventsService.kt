/*
 * Reports one player event by eventPTR, objectId and type. The reply is typed Response<Void>, so
 * only its status and headers are read.
 */
package by.drarito.life.network.services

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface PlayerEventsService {
    @GET("life/v2/xml.php?request=SendPlayerEvent")
    fun sendPlayerEvent(@Query("eventPTR") eventPTR: Int, @Query("objectId") objectId: Int, @Query("type") type: Int): Deferred<Response<Void>>
}
