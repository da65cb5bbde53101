/*
 * Loads the entertainment programmes and publishes each step as a Resource on one live data: first
 * loading, then either success with the response or error with the caught exception. The coroutine
 * runs on the main dispatcher, so it sets values directly instead of posting them. Its job is
 * added to the jobs list of the base class.
 */
package by.drarito.life.screens.entertainment

import android.arch.lifecycle.MutableLiveData

import by.drarito.life.base.BaseViewModel
import by.drarito.life.base.Resource
import by.drarito.life.models.entertainment.EntertainmentResponse
import by.drarito.life.network.repositories.EntertainmentRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class EntertainmentFragmetViewModel @Inject constructor(
        private val entertainmentRepository: EntertainmentRepository
) : BaseViewModel() {

    val entertainmentLiveData = MutableLiveData<Resource<EntertainmentResponse>>()

    fun getEntertainment() {
        jobs.add(GlobalScope.launch(Dispatchers.Main) {
            entertainmentLiveData.value = Resource.LoadingResource()
            try {
                val response = getEntertainmentRequest()
                entertainmentLiveData.value = Resource.SuccessResource(response)
            } catch (e: Exception) {
                entertainmentLiveData.value = Resource.ErrorResource(e)
            }
        }
        )
    }

    private suspend fun getEntertainmentRequest(): EntertainmentResponse {
        return entertainmentRepository.getEntertaimnentProgramms()
    }


}
