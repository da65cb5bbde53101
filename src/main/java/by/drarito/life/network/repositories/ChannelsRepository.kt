/*
 * Forwards channel requests to ChannelsService and suspends on await() for each result. Only
 * getChannels declares its type, ChannelResponse; the others return whatever the service call
 * yields.
 */
package by.drarito.life.network.repositories

import by.drarito.life.models.channels.ChannelResponse
import by.drarito.life.network.services.ChannelsService

import javax.inject.Inject

class ChannelsRepository @Inject constructor(private val channelsService: ChannelsService) {

    suspend fun getChannels(): ChannelResponse =
        channelsService.getAllChannels().await()


    suspend fun getEpg(id: Int) = channelsService.getEpg(id).await()

    suspend fun setNotification(id: Int) = channelsService.setNotification(id).await()

    suspend fun deleteNotification(id: Int) = channelsService.deleteNotification(id).await()
}
