/*
 * Each method forwards to AccountService and suspends on await() until that call's result arrives,
 * then returns it unchanged.
 */
package by.drarito.life.network.repositories

import by.drarito.life.network.services.AccountService

import javax.inject.Inject

class AccountRepository @Inject constructor(private val accountService: AccountService) {

    suspend fun getAbout() = accountService.getAbout().await()

    /**
     * Goes through getserPackets, a different service method from the setPackets used by
     * setTermin.
     */
    suspend fun getPackets() = accountService.getserPackets().await()

    suspend fun setTurboButton() = accountService.setTurboButton().await()

    suspend fun setTermin(termin:Int) = accountService.setPackets(termin).await()

}
