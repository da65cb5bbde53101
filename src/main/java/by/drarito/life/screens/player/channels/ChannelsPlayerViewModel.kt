/*
 * Sends the channel player screen's server calls and publishes some of their results. EPG loading
 * and adding or deleting a notification each publish Loading, then Success or Error, through their
 * own LiveData. Channel and film start/pause events are sent without publishing anything. Each
 * public method launches a coroutine on the main dispatcher, which lets it set LiveData values
 * directly, and calls a private suspend wrapper around a repository method. Only the three
 * observable requests add their job to the jobs collection inherited from the parent view model.
 */
package by.drarito.life.screens.player.channels

import android.arch.lifecycle.MutableLiveData

import by.drarito.life.base.Resource
import by.drarito.life.models.base.StatusMessageResponse
import by.drarito.life.models.channels.EpgResponse
import by.drarito.life.network.repositories.ChannelsRepository
import by.drarito.life.network.repositories.PlayerEventsRepository
import by.drarito.life.screens.channels.parent.ChannelsParentFragmentViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import retrofit2.Response

class ChannelsPlayerViewModel @Inject constructor(
    private val channelsRepository: ChannelsRepository,
    val playerEventsRepository: PlayerEventsRepository
) : ChannelsParentFragmentViewModel(channelsRepository) {

    /**
     * Each LiveData holds only the latest state of its own request kind, so overlapping calls for
     * different ids share one stream and the last value set wins.
     */
    val epgLiveData: MutableLiveData<Resource<EpgResponse>> = MutableLiveData()
    val addNotificationLiveData: MutableLiveData<Resource<StatusMessageResponse>> = MutableLiveData()
    val deleteNotificationLiveData: MutableLiveData<Resource<StatusMessageResponse>> = MutableLiveData()

    fun getEpgForChannel(id: Int) {
        jobs.add(GlobalScope.launch(Dispatchers.Main) {
            // Loading is set before the request, so observers see it first; the catch turns any
            // thrown Exception into ErrorResource instead of letting it escape the coroutine.
            epgLiveData.value = Resource.LoadingResource()
            try {
                val response = getEpgRequest(id)
                epgLiveData.value = Resource.SuccessResource(response)
            } catch (exception: Exception) {
                epgLiveData.value = Resource.ErrorResource(exception)
            }
        })
    }

    fun addNotification(id: Int) {
        // Same Loading, then Success or Error sequence as getEpgForChannel, published on
        // addNotificationLiveData.
        jobs.add(GlobalScope.launch(Dispatchers.Main) {
            addNotificationLiveData.value = Resource.LoadingResource()
            try {
                val response = setNotificationRequest(id)
                addNotificationLiveData.value = Resource.SuccessResource(response)
            } catch (exception: Exception) {
                addNotificationLiveData.value = Resource.ErrorResource(exception)
            }
        })
    }

    fun deleteNotification(id: Int) {
        // Same sequence again, published on deleteNotificationLiveData, kept apart from the add
        // stream.
        jobs.add(GlobalScope.launch(Dispatchers.Main) {
            deleteNotificationLiveData.value = Resource.LoadingResource()
            try {
                val response = deleteNotificationRequest(id)
                deleteNotificationLiveData.value = Resource.SuccessResource(response)
            } catch (exception: Exception) {
                deleteNotificationLiveData.value = Resource.ErrorResource(exception)
            }
        })
    }

    fun channelStarted(id: Int) {
        // The returned Response is discarded and the job is not added to jobs, so nothing observes
        // this result; a request that fails is dropped as well.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                channelStartedRequest(id)
            } catch (exception: Exception) {
            }
        }
    }

    /**
     * Same untracked, result-less pattern as channelStarted, for the channel pause event.
     */
    fun channelPaused(id: Int) {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                channelPausedRequest(id)
            } catch (exception: Exception) {
            }
        }
    }

    /**
     * Film events follow that pattern against the film methods of playerEventsRepository.
     */
    fun filmStarted(id: Int) {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                filmStartedRequest(id)
            } catch (exception: Exception) {
            }
        }
    }

    fun filmPaused(id: Int) {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                filmPausedRequest(id)
            } catch (exception: Exception) {
            }
        }
    }

    /**
     * These wrappers only forward the id to the matching repository method.
     */
    private suspend fun deleteNotificationRequest(id: Int): StatusMessageResponse = channelsRepository.deleteNotification(id)

    private suspend fun setNotificationRequest(id: Int): StatusMessageResponse = channelsRepository.setNotification(id)

    private suspend fun getEpgRequest(id: Int): EpgResponse = channelsRepository.getEpg(id)

    /**
     * The player-event wrappers return Response<Void>, which carries no body.
     */
    private suspend fun filmStartedRequest(id: Int): Response<Void> = playerEventsRepository.filmStarted(id)

    private suspend fun filmPausedRequest(id: Int): Response<Void> = playerEventsRepository.filmPaused(id)

    private suspend fun channelStartedRequest(id: Int): Response<Void> = playerEventsRepository.channelStarted(id)

    private suspend fun channelPausedRequest(id: Int): Response<Void> = playerEventsRepository.channelPaused(id)

}
