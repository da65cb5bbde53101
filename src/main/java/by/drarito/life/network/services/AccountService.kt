/*
 * Declares the account calls. Each method hits the same xml.php path with its own fixed request
 * value and returns a Deferred that the caller awaits for the parsed response.
 */
package by.drarito.life.network.services

import by.drarito.life.models.account.AboutResponse
import by.drarito.life.models.account.PacketsResponse
import by.drarito.life.models.account.ResultResponse
import by.drarito.life.models.account.SetPacketsResponse

import kotlinx.coroutines.Deferred

import retrofit2.http.GET
import retrofit2.http.Query

interface AccountService {
    @GET("life/v2/xml.php?request=GetUserPackets")
    fun getserPackets(): Deferred<PacketsResponse>

    @GET("life/v2/xml.php?request=GetAbout")
    fun getAbout(): Deferred<AboutResponse>

    /**
     * termin travels as an extra query parameter next to the fixed request value, so the server
     * sees both.
     */
    @GET("life/v2/xml.php?request=SetUserPackets")
    fun setPackets(@Query("termin") termin: Int): Deferred<SetPacketsResponse>

    @GET("life/v2/xml.php?request=SetTurboButton")
    fun setTurboButton(): Deferred<ResultResponse>
}
