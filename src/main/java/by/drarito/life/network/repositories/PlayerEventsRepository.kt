/*
 * Reports playback events to PlayerEventsService, one method for each pair of object kind and
 * event, and each method awaits the send.
 */
package by.drarito.life.network.repositories

import by.drarito.life.network.services.PlayerEventsService

import javax.inject.Inject

class PlayerEventsRepository @Inject constructor(private val playerEventsService: PlayerEventsService) {

    /**
     * Start calls send eventPTR 1 and pause calls send 2; film calls send type 2 and channel
     * calls send 1.
     */
    suspend fun filmStarted(id: Int) =
        playerEventsService.sendPlayerEvent(eventPTR = 1, objectId = id, type = 2).await()

    suspend fun filmPaused(id: Int) =
        playerEventsService.sendPlayerEvent(eventPTR = 2, objectId = id, type = 2).await()

    /**
     * The id goes out as objectId for both films and channels, so only type tells the two apart.
     */
    suspend fun channelStarted(id: Int) =
        playerEventsService.sendPlayerEvent(eventPTR = 1, objectId = id, type = 1).await()

    suspend fun channelPaused(id: Int) =
        playerEventsService.sendPlayerEvent(eventPTR = 2, objectId = id, type = 1).await()
}
