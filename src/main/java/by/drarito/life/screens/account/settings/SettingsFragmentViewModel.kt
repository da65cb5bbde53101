/*
 * Exposes notification settings and the notification list to the UI through four LiveData streams,
 * each fed by one public method. Every method starts a coroutine on the main dispatcher, adds its
 * Job to jobs, sets a loading Resource, then awaits a suspending repository call and sets either a
 * success Resource with the result or an error Resource with the caught exception. The methods
 * share no state, so they can be called in any order. Calling one again while it runs starts a
 * second coroutine writing to the same LiveData, and whichever finishes last sets the final value.
 */
package by.drarito.life.screens.account.settings

import android.arch.lifecycle.MutableLiveData

import by.drarito.life.base.BaseViewModel
import by.drarito.life.base.Resource
import by.drarito.life.models.account.NotificationsResponse
import by.drarito.life.models.base.StatusMessageResponse
import by.drarito.life.models.notifications.SettingsResponse
import by.drarito.life.network.repositories.NotificationRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SettingsFragmentViewModel @Inject constructor(
    private val notificationRepository: NotificationRepository
) : BaseViewModel() {

    val notificationSettingsLiveData = MutableLiveData<Resource<SettingsResponse>>()
    val changeSettingLiveData = MutableLiveData<Resource<StatusMessageResponse>>()
    val deleteNotificationLiveData = MutableLiveData<Resource<StatusMessageResponse>>()
    val getNotificationsLiveData = MutableLiveData<Resource<NotificationsResponse>>()

    fun getNotificationsSettings() {
        // The main dispatcher lets the coroutine assign value directly, which LiveData allows only
        // on the main thread. The repository call suspends rather than blocking that thread.
        jobs.add(GlobalScope.launch(Dispatchers.Main) {
            notificationSettingsLiveData.value = Resource.LoadingResource()
            try {
                val result = getNotificationsSettingsRequest()
                notificationSettingsLiveData.value = Resource.SuccessResource(result)
            } catch (e: Exception) {
                notificationSettingsLiveData.value = Resource.ErrorResource(e)
            }
        })
    }

    /**
     * The flag only chooses the request: true calls setGetNotification and false calls
     * setNotGetNotification. Both results land in changeSettingLiveData, so observers cannot tell
     * which request produced a given status.
     */
    fun changeSettingsLiveData(value: Boolean) {
        jobs.add(GlobalScope.launch(Dispatchers.Main) {
            changeSettingLiveData.value = Resource.LoadingResource()
            try {
                val result = if (value) {
                    setGetNotificationsRequest()
                } else {
                    setNotGetNotificationsRequest()
                }
                changeSettingLiveData.value = Resource.SuccessResource(result)
            } catch (e: Exception) {
                changeSettingLiveData.value = Resource.ErrorResource(e)
            }
        })
    }

    fun getNotifications() {
        jobs.add(GlobalScope.launch(Dispatchers.Main) {
            getNotificationsLiveData.value = Resource.LoadingResource()
            try {
                val result = getNotificationsRequest()
                getNotificationsLiveData.value = Resource.SuccessResource(result)
            } catch (e: Exception) {
                getNotificationsLiveData.value = Resource.ErrorResource(e)
            }
        })
    }

    /**
     * The id is passed unchanged to the repository.
     */
    fun deleteNotification(id: Int) {
        jobs.add(GlobalScope.launch(Dispatchers.Main) {
            deleteNotificationLiveData.value = Resource.LoadingResource()
            try {
                val result = deleteNotificationRequest(id)
                deleteNotificationLiveData.value = Resource.SuccessResource(result)
            } catch (e: Exception) {
                deleteNotificationLiveData.value = Resource.ErrorResource(e)
            }
        })
    }

    private suspend fun getNotificationsSettingsRequest() =
        notificationRepository.getNotificationSettings()

    private suspend fun setGetNotificationsRequest() =
        notificationRepository.setGetNotification()

    private suspend fun setNotGetNotificationsRequest() =
        notificationRepository.setNotGetNotification()

    private suspend fun deleteNotificationRequest(id: Int) =
        notificationRepository.deleteNotification(id)

    private suspend fun getNotificationsRequest()=
        notificationRepository.getNotifications()
}
