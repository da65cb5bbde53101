/*
 * Declares the friends calls: read the user's sharing settings, save them together with the
 * contact list, and fetch what friends are watching.
 */
package by.drarito.life.network.services

import by.drarito.life.models.base.StatusMessageResponse
import by.drarito.life.models.friends.FriendsWatchResponse
import by.drarito.life.models.friends.SettingsResponse

import java.util.ArrayList

import kotlinx.coroutines.Deferred

import okhttp3.RequestBody

import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface FriendsService {
    @GET("life/v2/xml.php?request=CheckUserSettings")
    fun checkUserSettings(): Deferred<SettingsResponse>

    /**
     * Multipart POST in which each contact string becomes its own part named contacts[]. The two
     * flags are prebuilt RequestBody parts, so the caller chooses their content and media type.
     */
    @Multipart
    @POST("life/v2/xml.php?request=SetUserSettings")
    fun setUserSettings(@Part("contacts[]") contacts: ArrayList<String>, @Part("shareFriendsInfo") shareFriendInfo: RequestBody, @Part("getFriendsInfo") getFriendsInfo: RequestBody): Deferred<StatusMessageResponse>

    @GET("life/v2/xml.php?request=GetFriendsWatch")
    fun getFriendsWatch(): Deferred<FriendsWatchResponse>
}
