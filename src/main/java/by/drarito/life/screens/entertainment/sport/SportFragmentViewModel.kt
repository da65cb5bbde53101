/*
 * Fetches sport tags, sport programmes and an interactive flag for a given id from
 * EntertainmentRepository, and publishes each result on its own LiveData as a Resource. Each
 * public method starts a coroutine that sets a loading state, then sets either a success holding
 * the repository result or an error holding the caught exception. The three methods are
 * independent: each writes only its own LiveData, so they can be called in any order or at the
 * same time. Every launched job is added to the inherited jobs collection.
 */
package by.drarito.life.screens.entertainment.sport

import android.arch.lifecycle.MutableLiveData

import by.drarito.life.base.BaseViewModel
import by.drarito.life.base.Resource
import by.drarito.life.models.entertainment.EntertainmentResponse
import by.drarito.life.models.entertainment.TagsResponse
import by.drarito.life.models.interacive.DataResponse
import by.drarito.life.network.repositories.EntertainmentRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SportFragmentViewModel @Inject constructor(
    private val entertainmentRepository: EntertainmentRepository
) : BaseViewModel() {

    val tagsLiveData = MutableLiveData<Resource<TagsResponse>>()
    val sportsLiveData =
        MutableLiveData<Resource<EntertainmentResponse>>()
    /**
     * Holds the repository answer for the id last passed to getIsHasInteractive, wrapped as
     * DataResponse<Int>.
     */
    val isInteractiveLiveData = MutableLiveData<Resource<DataResponse<Int>>>()
    var programms = arrayListOf<EntertainmentResponse.Channel>()
    var interactiveId = -1

    fun getTags() {
        // Runs on Dispatchers.Main because LiveData.value may only be set on the main thread.
        // GlobalScope is not bound to this ViewModel, so the job is kept in jobs.
        jobs.add(GlobalScope.launch(Dispatchers.Main) {
            tagsLiveData.value = (Resource.LoadingResource())
            try {
                tagsLiveData.value = (Resource.SuccessResource(getTagsRequest()))
            } catch (e: Exception) {
                tagsLiveData.value = (Resource.ErrorResource(e))
            }
        })
    }

    fun getSports() {
        jobs.add(GlobalScope.launch(Dispatchers.Main) {
            sportsLiveData.value = (Resource.LoadingResource())
            try {
                sportsLiveData.value = (Resource.SuccessResource(getSportProgrammsRequest()))
            } catch (e: Exception) {
                sportsLiveData.value = (Resource.ErrorResource(e))
            }
        })
    }

    /**
     * Repeated calls each launch their own coroutine writing to the same LiveData, so whichever
     * request finishes last sets the final value, whatever order the calls came in.
     */
    fun getIsHasInteractive(id: Int) {
        jobs.add(GlobalScope.launch(Dispatchers.Main) {
            isInteractiveLiveData.value = (Resource.LoadingResource())
            try {
                isInteractiveLiveData.value = (Resource.SuccessResource(getIsHaveInteractiveReqeust(id)))
            } catch (e: Exception) {
                isInteractiveLiveData.value = (Resource.ErrorResource(e))
            }
        })
    }

    private suspend fun getIsHaveInteractiveReqeust(id: Int) =
        entertainmentRepository.getIsInteractive(id)

    private suspend fun getTagsRequest() =
        entertainmentRepository.getSportTags()

    private suspend fun getSportProgrammsRequest() =
        entertainmentRepository.getSportProgramms()

}
