/*
 * Declares the entertainment calls against xml.php: programs and sub-tags looked up by a numeric
 * tag, plus a check of whether an object is interactive.
 */
package by.drarito.life.network.services

import by.drarito.life.models.entertainment.EntertainmentResponse
import by.drarito.life.models.entertainment.TagsResponse
import by.drarito.life.models.interacive.DataResponse

import kotlinx.coroutines.Deferred

import retrofit2.http.GET
import retrofit2.http.Query

interface EntertainmentService {
    @GET("life/v2/xml.php?request=GetProgrammsByTag")
    fun getPrograms(@Query("tag") tag: Int): Deferred<EntertainmentResponse>

    /**
     * Despite the sport name, this only sends the given tag to GetSubTags.
     */
    @GET("life/v2/xml.php?request=GetSubTags")
    fun getSportTags(@Query("tag") tag: Int): Deferred<TagsResponse>

    /**
     * app_source=bt5 is fixed in the path, so only type and id vary, and the answer is an Int
     * wrapped in DataResponse.
     */
    @GET("life/v2/xml.php?app_source=bt5&request=IsInteractive")
    fun getIsInteractive(@Query("type") type: Int, @Query("id") id: Int): Deferred<DataResponse<Int>>
}
