/*
 * Reads and updates friend-sharing settings and fetches what friends watch, all through
 * FriendsService with each result awaited.
 */
package by.drarito.life.network.repositories

import by.drarito.life.network.services.FriendsService

import java.util.ArrayList

import javax.inject.Inject

import okhttp3.RequestBody

class FriendsRepository @Inject constructor(private val friendsService: FriendsService) {

    suspend fun checkSettings() = friendsService.checkUserSettings().await()

    /**
     * The phone list and both request bodies are passed unchanged, so callers must build the
     * RequestBody parts themselves.
     */
    suspend fun setUserSetings(phones: ArrayList<String>, shareFriendsInfo: RequestBody, getFriendsInfo: RequestBody) = friendsService.setUserSettings(phones,shareFriendsInfo, getFriendsInfo).await()

    suspend fun getFriendsWatch() = friendsService.getFriendsWatch().await()
}
