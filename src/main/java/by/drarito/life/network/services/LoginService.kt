/*
 * Declares the sign-in calls: log in with credentials and a Firebase token, or start account
 * creation, which the server splits by a step value.
 */
package by.drarito.life.network.services

import by.drarito.life.models.base.ResultResponse
import by.drarito.life.models.base.StatusMessageResponse
import by.drarito.life.models.base.UserResponse

import kotlinx.coroutines.Deferred

import retrofit2.http.GET
import retrofit2.http.Query

interface LoginService {

    /**
     * The Firebase token is sent along with the login so the server receives it at sign-in.
     */
    @GET("life/v2/xml.php?request=GetAccess")
    fun login(@Query("usrLogin") login: String, @Query("usrPass") password: String, @Query("firebase_token") token:String): Deferred<UserResponse>

    /**
     * step=1 and step=0 on CreatelifeUser are the only difference from requestPassword. Both take
     * just the login and return a ResultResponse that wraps StatusMessageResponse.
     */
    @GET("life/v2/xml.php?request=CreatelifeUser&step=1")
    fun loginFirstStep(@Query("usrLogin") login: String): Deferred<ResultResponse<StatusMessageResponse>>

    @GET("life/v2/xml.php?request=CreatelifeUser&step=0")
    fun requestPassword(@Query("usrLogin") login: String): Deferred<ResultResponse<StatusMessageResponse>>
}
