/*
 * ViewModel that loads and submits data for one event through the repository and publishes each
 * result in its own LiveData as a Resource that goes from loading to success or error. Each public
 * trigger launches a coroutine on the main dispatcher and adds its Job to the inherited jobs
 * collection. The coroutine sets a loading state, awaits a suspend helper and then posts either
 * the result or the caught exception. Every helper except getEventByIdRequest reads eventId with
 * `!!`, so eventId must be set before those triggers run. makePrognose turns its inputs into JSON
 * request bodies before it launches.
 */
package by.drarito.life.screens.interactive

import android.arch.lifecycle.MutableLiveData

import by.drarito.life.base.BaseViewModel
import by.drarito.life.base.Resource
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
import by.drarito.life.network.repositories.InteractiveRespository
import by.drarito.life.screens.interactive.interactive.ScoresModel

import com.google.gson.Gson

import java.util.ArrayList
import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.MediaType
import okhttp3.RequestBody

class InteractiveFragmentVewModel @Inject constructor(private val interactiveRespository: InteractiveRespository) :
    BaseViewModel() {

    /**
     * Each LiveData has exactly one writer: the trigger method whose coroutine assigns it.
     * Observers therefore see a loading value followed by one success or error value per call.
     */
    val eventLiveData = MutableLiveData<Resource<DataResponse<Event>>>()
    val tableLiveData = MutableLiveData<Resource<DataResponse<TableResponse>>>()
    val statisticLiveData = MutableLiveData<Resource<DataResponse<ArrayList<StatisticItem>>>>()
    val eventsLiveData = MutableLiveData<Resource<DataResponse<EventProcessResponse>>>()
    val bookmakersLiveData = MutableLiveData<Resource<DataResponse<ArrayList<BetModel>>>>()
    val interactiveLiveData = MutableLiveData<Resource<DataResponse<InteractiveResponse>>>()
    val votingLiveData = MutableLiveData<Resource<DataResponse<InteractiveVotingResponse>>>()
    val voteLiveData = MutableLiveData<Resource<BaseResponse>>()
    val questionsLiveData = MutableLiveData<Resource<DataResponse<ArrayList<News>>>>()

    /**
     * Shared key read by the table, statistic, process, bookmaker, interactive, voting, vote and
     * prognosis requests. Nothing in this class assigns it, so the screen must post an id here
     * first.
     */
    val eventId = MutableLiveData<Int>()

    fun getEvent(id: Int) {
        // Dispatchers.Main lets the coroutine assign LiveData.value directly, since the value
        // setter must run on the main thread.
        jobs.add(GlobalScope.launch(Dispatchers.Main) {
            eventLiveData.value = Resource.LoadingResource()
            try {
                eventLiveData.value = Resource.SuccessResource(getEventByIdRequest(id))
            } catch (e: java.lang.Exception) {
                eventLiveData.value = Resource.ErrorResource(e)
            }
        })
    }

    /**
     * Uses the id argument, not eventId, so it works even while eventId is still unset.
     */
    suspend fun getEventByIdRequest(id: Int): DataResponse<Event> {
        return interactiveRespository.getEventById(id)
    }

    fun getTable() {
        jobs.add(GlobalScope.launch(Dispatchers.Main) {
            tableLiveData.value = Resource.LoadingResource()
            try {
                tableLiveData.value = Resource.SuccessResource(getTableRequest())
            } catch (e: java.lang.Exception) {
                tableLiveData.value = Resource.ErrorResource(e)
            }
        })
    }

    suspend fun getTableRequest(): DataResponse<TableResponse> {
        // Called outside a trigger's try block, an unset eventId throws a NullPointerException
        // straight to the caller.
        return interactiveRespository.getTable(eventId.value!!)
    }

    fun getStatistic() {
        jobs.add(GlobalScope.launch(Dispatchers.Main) {
            statisticLiveData.value = Resource.LoadingResource()
            try {
                statisticLiveData.value = Resource.SuccessResource(getStatisticRequest())
            } catch (e: java.lang.Exception) {
                statisticLiveData.value = Resource.ErrorResource(e)
            }
        })
    }

    suspend fun getStatisticRequest(): DataResponse<ArrayList<StatisticItem>> {
        return interactiveRespository.getStatistic(eventId.value!!)
    }

    fun getEventProcess() {
        jobs.add(GlobalScope.launch(Dispatchers.Main) {
            eventsLiveData.value = Resource.LoadingResource()
            try {
                eventsLiveData.value = Resource.SuccessResource(getEventProcessRequest())
            } catch (e: java.lang.Exception) {
                eventsLiveData.value = Resource.ErrorResource(e)
            }
        })
    }

    suspend fun getEventProcessRequest(): DataResponse<EventProcessResponse> {
        return interactiveRespository.getProcess(eventId.value!!)
    }

    fun getBookmakers() {
        jobs.add(GlobalScope.launch(Dispatchers.Main) {
            bookmakersLiveData.value = Resource.LoadingResource()
            try {
                bookmakersLiveData.value = Resource.SuccessResource(getBookmaersRequest())
            } catch (e: java.lang.Exception) {
                bookmakersLiveData.value = Resource.ErrorResource(e)
            }
        })
    }

    suspend fun getBookmaersRequest(): DataResponse<ArrayList<BetModel>> {
        return interactiveRespository.getBookmakers(eventId.value!!)
    }

    fun getInteractve() {
        jobs.add(GlobalScope.launch(Dispatchers.Main) {
            interactiveLiveData.value = Resource.LoadingResource()
            try {
                interactiveLiveData.value = Resource.SuccessResource(getInteractiveRequest())
            } catch (e: java.lang.Exception) {
                interactiveLiveData.value = Resource.ErrorResource(e)
            }
        })
    }

    suspend fun getInteractiveRequest(): DataResponse<InteractiveResponse> {
        return interactiveRespository.getInteractive(eventId.value!!)
    }

    fun getMatchVoting() {
        jobs.add(GlobalScope.launch(Dispatchers.Main) {
            votingLiveData.value = Resource.LoadingResource()
            try {
                votingLiveData.value = Resource.SuccessResource(getMatchVotingRequest())
            } catch (e: java.lang.Exception) {
                votingLiveData.value = Resource.ErrorResource(e)
            }
        })
    }

    suspend fun getMatchVotingRequest(): DataResponse<InteractiveVotingResponse> {
        return interactiveRespository.getMatchVoting(eventId.value!!)
    }

    /**
     * Sends the current eventId together with both ids, and only the base response is exposed in
     * voteLiveData.
     */
    fun vote(answerId: Int, votingId: Int) {
        jobs.add(GlobalScope.launch(Dispatchers.Main) {
            voteLiveData.value = Resource.LoadingResource()
            try {
                voteLiveData.value = Resource.SuccessResource(voteRequest(answerId, votingId))
            } catch (e: java.lang.Exception) {
                voteLiveData.value = Resource.ErrorResource(e)
            }
        })
    }

    suspend fun voteRequest(answerId: Int, votingId: Int): BaseResponse {
        return interactiveRespository.vote(eventId.value!!, answerId, votingId)
    }

    /**
     * map is serialized with Gson, which writes Int keys as JSON object names. For example, {1=3,
     * 2=5} becomes {"1":3,"2":5}.
     */
    fun makePrognose(
        map: HashMap<Int, Int>,
        firstTeamScore: Int,
        secondTeamScore: Int
    ) {
        val gson = Gson()
        val json = gson.toJson(map)


        // The two team scores are packed into a ScoresModel and serialized separately from the
        // answers map, giving the request two independent JSON parts.
        val scoresModel: ScoresModel = ScoresModel()
        scoresModel.firstTeamScore = firstTeamScore
        scoresModel.secondTeamScore = secondTeamScore

        // Both bodies are built synchronously on the caller's thread, before the coroutine starts.
        // Both are labelled text/plain even though their content is JSON.
        val questionsBody =
            RequestBody.create(MediaType.parse("text/plain"), json)

        val scoresBody =
            RequestBody.create(
                MediaType.parse("text/plain"),
                Gson().toJson(scoresModel)
            )

        // The prognosis response is a list of News items, and it is published in questionsLiveData
        // rather than a prognosis-specific LiveData.
        jobs.add(GlobalScope.launch(Dispatchers.Main) {
            questionsLiveData.value = Resource.LoadingResource()
            try {
                questionsLiveData.value = Resource.SuccessResource(setInteractive(questionsBody, scoresBody))
            } catch (e: java.lang.Exception) {
                questionsLiveData.value = Resource.ErrorResource(e)
            }
        })
    }

    suspend fun setInteractive(
        questions: RequestBody,
        scores: RequestBody
    ): DataResponse<ArrayList<News>> {
        // Pairs the current eventId with the prebuilt answers body and scores body. Like the other
        // helpers, it throws if eventId has no value.
        return interactiveRespository.setInteractive(eventId.value!!, questions, scores)
    }
}
