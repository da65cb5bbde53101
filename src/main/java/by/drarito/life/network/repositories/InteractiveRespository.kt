/*
 * Forwards match-event requests to InteractiveService, each keyed by an event id and awaited
 * before it returns. Several methods are renamed on the way: getProcess calls getMatchEvents and
 * getBookmakers calls getBets.
 */
package by.drarito.life.network.repositories

import by.drarito.life.network.services.InteractiveService

import javax.inject.Inject

import okhttp3.RequestBody

class InteractiveRespository @Inject constructor(private val interactiveService: InteractiveService) {

    suspend fun getEventById(id: Int) = interactiveService.getEventById(id).await()

    suspend fun getTable(id: Int) = interactiveService.getTable(id).await()

    suspend fun getStatistic(id: Int) = interactiveService.getStatistic(id).await()

    suspend fun getProcess(id: Int) = interactiveService.getMatchEvents(id).await()

    suspend fun getBookmakers(id: Int) = interactiveService.getBets(id).await()

    suspend fun getInteractive(id: Int) = interactiveService.getInteractive(id).await()

    suspend fun getMatchVoting(id: Int) = interactiveService.getMatchVoting(id).await()

    /**
     * The service takes votingId before answerId, so the arguments are reordered here; passing
     * them in the caller's order would swap the two ids.
     */
    suspend fun vote(eventId: Int, answerId: Int, votingId: Int) = interactiveService.matchVote(eventId, votingId, answerId).await()

    suspend fun setInteractive(eventId: Int, questions: RequestBody, scores: RequestBody) = interactiveService.postInteractive(eventId, questions, scores).await()
}
