/*
 * Sends the turbo request through the account repository and publishes its progress as Resource
 * values in a LiveData that the fragment observes. Each call emits loading first, then either
 * success with the response or an error with the caught exception.
 */
package by.drarito.life.screens.account.packages.child

import android.arch.lifecycle.MutableLiveData

import by.drarito.life.base.BaseViewModel
import by.drarito.life.base.Resource
import by.drarito.life.models.account.ResultResponse
import by.drarito.life.network.repositories.AccountRepository
import by.drarito.life.storage.PreferenceManager

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PackagesChildFragmentViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    val preferenceManager: PreferenceManager
) : BaseViewModel() {

    val setTurboButtonLiveData: MutableLiveData<Resource<ResultResponse>> = MutableLiveData()

    /**
     * Launched on the main dispatcher so the LiveData value can be set directly; the job is added
     * to jobs, and each call starts a separate coroutine.
     */
    fun setTurboButton() {
        jobs.add(
            GlobalScope.launch(Dispatchers.Main) {
                setTurboButtonLiveData.value = Resource.LoadingResource()
                try {
                    val result = setTurboButtonRequest()
                    setTurboButtonLiveData.value = Resource.SuccessResource(result)
                } catch (e: Exception) {
                    setTurboButtonLiveData.value = Resource.ErrorResource(e)
                }
            }
        )
    }

    private suspend fun setTurboButtonRequest(): ResultResponse {
        return accountRepository.setTurboButton()
    }
}
