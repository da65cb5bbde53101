/*
 * Fetches the channel response from ChannelsRepository and publishes its progress as Resource
 * values in channelsLiveData. getChannels launches a coroutine on the main dispatcher and adds the
 * job to jobs from BaseViewModel. It posts LoadingResource first, then SuccessResource with the
 * response, or ErrorResource carrying any exception thrown by the request.
 */
package by.drarito.life.screens.channels.parent

import android.arch.lifecycle.MutableLiveData

import by.drarito.life.base.BaseViewModel
import by.drarito.life.base.Resource
import by.drarito.life.models.channels.ChannelResponse
import by.drarito.life.network.repositories.ChannelsRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class ChannelsParentFragmentViewModel @Inject constructor(
    private val channelsRepository: ChannelsRepository
) : BaseViewModel() {

    val channelsLiveData: MutableLiveData<Resource<ChannelResponse>> = MutableLiveData()

    fun getChannels() {
        jobs.add(GlobalScope.launch(Dispatchers.Main) {
            channelsLiveData.value = Resource.LoadingResource()

            try {
                channelsLiveData.value = Resource.SuccessResource(getChannelsRequest())
            } catch (ex: Exception) {
                channelsLiveData.value = Resource.ErrorResource(ex)
            }
        })
    }

    private suspend fun getChannelsRequest(): ChannelResponse {
        return channelsRepository.getChannels()
    }
}
