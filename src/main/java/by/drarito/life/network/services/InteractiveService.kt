/*
 * Declares the match-interactive calls, all sent to xml.php with app_source=bt5 fixed and an
 * event_id query parameter naming the event. Most replies arrive wrapped in DataResponse, with the
 * payload type as its type argument, and matchVote alone returns a bare BaseResponse.
 */
package by.drarito.life.network.services

import by.drarito.life.models.interacive.BaseResponse
import by.drarito.life.models.interacive.BetModel
import by.drarito.life.models.interacive.DataResponse
import by.drarito.life.models.interacive.Event
import by.drarito.life.models.interacive.EventProcessResponse
import by.drarito.life.models.interacive.InteractiveResponse
import by.drarito.life.models.interacive.InteractiveVotingResponse
import by.drarito.life.models.interacive.News
import by.drarito.life.models.interacive.StatisticItem
import by.drarito.life.models.interacive.TableResponse

import java.util.ArrayList

import kotlinx.coroutines.Deferred

import okhttp3.RequestBody

import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface InteractiveService {
    /**
     * Fetches the Event itself, while the calls below fetch data attached to it.
     */
    @GET("life/v2/xml.php?app_source=bt5&request=GetEvent")
    fun getEventById(@Query("event_id") eventId: Int): Deferred<DataResponse<Event>>

    @GET("life/v2/xml.php?app_source=bt5&request=GetInteractive")
    fun getInteractive(@Query("event_id") eventId: Int): Deferred<DataResponse<InteractiveResponse>>

    /**
     * Multipart POST that still carries event_id in the URL query, while questions and scores go
     * as body parts built by the caller. The reply is a list of News.
     */
    @Multipart
    @POST("life/v2/xml.php?app_source=bt5&request=SetInteractive")
    fun postInteractive(@Query("event_id") eventId: Int, @Part("questions") questions: RequestBody, @Part("scores") scores: RequestBody): Deferred<DataResponse<ArrayList<News>>>

    /**
     * Statistic items come back as a list inside DataResponse, not as a single object.
     */
    @GET("life/v2/xml.php?app_source=bt5&request=GetMatchStatistic")
    fun getStatistic(@Query("event_id") eventId: Int): Deferred<DataResponse<ArrayList<StatisticItem>>>

    /**
     * The table, match events and voting each have their own response type wrapped in
     * DataResponse.
     */
    @GET("life/v2/xml.php?app_source=bt5&request=GetTable")
    fun getTable(@Query("event_id") eventId: Int): Deferred<DataResponse<TableResponse>>

    @GET("life/v2/xml.php?app_source=bt5&request=GetMatchEvents")
    fun getMatchEvents(@Query("event_id") eventId: Int): Deferred<DataResponse<EventProcessResponse>>

    @GET("life/v2/xml.php?app_source=bt5&request=GetMatchVoting")
    fun getMatchVoting(@Query("event_id") eventId: Int): Deferred<DataResponse<InteractiveVotingResponse>>

    /**
     * A vote is named by three ids, the event, the voting within it and the chosen variant, all
     * sent as query parameters.
     */
    @GET("life/v2/xml.php?app_source=bt5&request=MatchVote")
    fun matchVote(@Query("event_id") eventId: Int, @Query("voting_id") votingId: Int, @Query("variant_id") variantId: Int): Deferred<BaseResponse>

    /**
     * Bets come back as a list of BetModel for the given event.
     */
    @GET("life/v2/xml.php?app_source=bt5&request=GetBets")
    fun getBets(@Query("event_id") eventId: Int): Deferred<DataResponse<ArrayList<BetModel>>>
}
