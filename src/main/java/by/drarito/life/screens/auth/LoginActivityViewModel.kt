/*
 * Drives a multi-step login screen by running repository calls in coroutines and publishing their
 * progress through three LiveData streams that the view observes. Each public request method
 * starts a coroutine on the main dispatcher, adds its Job to the inherited jobs collection, emits
 * a loading state, then emits success with the response or an error with the exception. Private
 * suspend helpers only forward arguments to LoginRepository. saveData writes the credentials to
 * PreferenceManager and makes no network call.
 */
package by.drarito.life.screens.auth

import android.arch.lifecycle.MutableLiveData
import by.drarito.life.base.BaseViewModel
import by.drarito.life.base.Resource
import by.drarito.life.models.base.ResultResponse
import by.drarito.life.models.base.StatusMessageResponse
import by.drarito.life.models.base.UserResponse
import by.drarito.life.network.repositories.LoginRepository
import by.drarito.life.storage.PreferenceManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LoginActivityViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
    private val preferenceManager: PreferenceManager
) : BaseViewModel() {

    // Live Datas
    val firstStepLiveData: MutableLiveData<Resource<ResultResponse<StatusMessageResponse>>> =
        MutableLiveData()

    /**
     * Kept apart from firstStepLiveData so that a password request never overwrites the state an
     * observer of the first step sees.
     */
    val requestPasswordLiveData: MutableLiveData<Resource<ResultResponse<StatusMessageResponse>>> =
        MutableLiveData()

    /**
     * Holds a bare UserResponse, unlike the other two streams, which wrap their payload in
     * ResultResponse.
     */
    val loginLiveData: MutableLiveData<Resource<UserResponse>> =
        MutableLiveData()

    // This function saves login and password in preferences
    fun saveData(login: String, password: String) {
        // Each call replaces any previously stored login and password.
        preferenceManager.userLogin = login
        preferenceManager.userPassword = password
    }

    fun requestPassword(login: String) {
        // Running on Dispatchers.Main allows assigning LiveData.value directly, because setValue
        // must be called on the main thread.
        jobs += GlobalScope.launch(Dispatchers.Main) {
            // Observers get Loading before the request starts, then exactly one Success or Error
            // for this call.
            requestPasswordLiveData.value = Resource.LoadingResource()

            try {
                val response = requestPasswordRequest(login)
                requestPasswordLiveData.value = Resource.SuccessResource(response)
            } catch (e: Exception) {
                requestPasswordLiveData.value = Resource.ErrorResource(e)
            }
        }
    }

    // This function makes first login step
    fun firstStep(login: String) {
        jobs += GlobalScope.launch(Dispatchers.Main) {
            firstStepLiveData.value = Resource.LoadingResource()

            try {
                val response = firstStepRequest(login)
                firstStepLiveData.value = Resource.SuccessResource(response)
            } catch (e: Exception) {
                firstStepLiveData.value = Resource.ErrorResource(e)
            }
        }
    }

    // This function makes last login step
    fun login(login: String, password: String, token: String) {
        jobs += GlobalScope.launch(Dispatchers.Main) {
            loginLiveData.value = Resource.LoadingResource()

            try {
                val response = loginRequest(login, password, token)
                loginLiveData.value = Resource.SuccessResource(response)
            } catch (e: Exception) {
                loginLiveData.value = Resource.ErrorResource(e)
            }
        }
    }

    // Network Request for first step method
    private suspend fun firstStepRequest(login: String): ResultResponse<StatusMessageResponse> {
        return loginRepository.loginUserFirstStep(login = login)
    }

    private suspend fun requestPasswordRequest(login: String): ResultResponse<StatusMessageResponse> {
        return loginRepository.requestPassword(login = login)
    }

    // Network Request for last step method
    private suspend fun loginRequest(
        login: String,
        password: String,
        token: String
    ): UserResponse {
        // The result is passed through as returned, with no ResultResponse wrapper.
        return loginRepository.getAccess(login = login, password = password, token = token)
    }

}
