/*
 * Forwards to EntertainmentService and fixes the category argument in each method: programs use 1
 * for entertainment and 2 for sport, and the sport tags also pass 2.
 */
package by.drarito.life.network.repositories

import by.drarito.life.network.services.EntertainmentService

import javax.inject.Inject

class EntertainmentRepository @Inject constructor(private val entertainmentService: EntertainmentService) {

    suspend fun getEntertaimnentProgramms() = entertainmentService.getPrograms(1).await()

    suspend fun getSportProgramms() = entertainmentService.getPrograms(2).await()

    suspend fun getSportTags() = entertainmentService.getSportTags(2).await()

    /**
     * Passes a fixed 0 ahead of the caller's id.
     */
    suspend fun getIsInteractive(id: Int) = entertainmentService.getIsInteractive(0, id).await()
}
