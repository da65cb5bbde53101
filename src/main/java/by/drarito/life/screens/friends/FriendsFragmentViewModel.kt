/*
 * Loads and saves the user's friend-sharing settings and fetches friend-watch data through
 * FriendsRepository, with a separate MutableLiveData for each request's state. Every public method
 * launches a coroutine on the main dispatcher, which sets a loading Resource, suspends on the
 * matching private repository wrapper, and then sets either a success Resource with the response
 * or an error Resource with the caught exception. Each launched Job is added to the inherited jobs
 * collection.
 */
package by.drarito.life.screens.friends

import android.arch.lifecycle.MutableLiveData
import by.drarito.life.base.BaseViewModel
import by.drarito.life.base.Resource
import by.drarito.life.models.base.StatusMessageResponse
import by.drarito.life.models.friends.FriendsWatchResponse
import by.drarito.life.models.friends.SettingsResponse
import by.drarito.life.network.repositories.FriendsRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.RequestBody

open class FriendsFragmentViewModel @Inject constructor(
        private val friendsRepository: FriendsRepository
)
    : BaseViewModel() {

    /**
     * Observers see LoadingResource first on every getUserSettings call, then either
     * SuccessResource or ErrorResource; calling again repeats that sequence.
     */
    val settingsLiveData: MutableLiveData<Resource<SettingsResponse>> = MutableLiveData()
    val setSettingsLiveData: MutableLiveData<Resource<StatusMessageResponse>> = MutableLiveData()
    val friendsWatchLiveData: MutableLiveData<Resource<FriendsWatchResponse>> = MutableLiveData()

    fun getUserSettings() {
        jobs.add(
                GlobalScope.launch(Dispatchers.Main) {
                    // This is set on the main dispatcher, so observers get the loading state
                    // before the repository call suspends.
                    settingsLiveData.value = Resource.LoadingResource()
                    try {
                        settingsLiveData.value = Resource.SuccessResource(getUserSettingsRequest())
                    } catch (exception: Exception) {
                        settingsLiveData.value = Resource.ErrorResource(exception)
                    }
                }
        )
    }

    fun getFriendsWatch() {
        jobs.add(
                GlobalScope.launch(Dispatchers.Main) {
                    friendsWatchLiveData.value = Resource.LoadingResource()
                    try {
                        friendsWatchLiveData.value = Resource.SuccessResource(getFriendsWatchRequest())
                    } catch (exception: Exception) {
                        friendsWatchLiveData.value = Resource.ErrorResource(exception)
                    }
                }
        )
    }

    /**
     * items are passed to the repository as phones. The flags are turned into request bodies
     * before the coroutine starts, so isShare=true and isGet=false give the parts "1" and "0".
     */
    fun setUserSettings(items: ArrayList<String>, isShare: Boolean, isGet: Boolean) {
        // Flags are sent as "1" / "0" plain-text parts
        val isShareRequest = RequestBody.create(MediaType.parse("text/plain"), (if (isShare) 1 else 0).toString())
        val isGetRequest = RequestBody.create(MediaType.parse("text/plain"), (if (isGet) 1 else 0).toString())
        jobs.add(
                GlobalScope.launch(Dispatchers.Main) {
                    setSettingsLiveData.value = Resource.LoadingResource()
                    try {
                        // The name setUserSetingsRequest is spelled this way in the private helper
                        // it calls.
                        setSettingsLiveData.value = Resource.SuccessResource(setUserSetingsRequest(items, isShareRequest, isGetRequest))
                    } catch (exception: Exception) {
                        setSettingsLiveData.value = Resource.ErrorResource(exception)
                    }
                }
        )
    }

    /**
     * Each private helper only forwards to the repository, so any exception reaches the catch
     * block of the launching method.
     */
    private suspend fun getUserSettingsRequest(): SettingsResponse =
            friendsRepository.checkSettings()

    private suspend fun setUserSetingsRequest(phones: ArrayList<String>, shareFriendsInfo: RequestBody, getFriendsInfo: RequestBody): StatusMessageResponse =
            friendsRepository.setUserSetings(phones, shareFriendsInfo, getFriendsInfo)

    private suspend fun getFriendsWatchRequest(): FriendsWatchResponse =
            friendsRepository.getFriendsWatch()
}
