/*
 * Loads the packet list and submits a subscription term through AccountRepository. Each request
 * runs in its own coroutine on the main dispatcher, and that job is added to jobs. Each request
 * posts Loading, then either Success with the response or Error with the caught exception. Packets
 * results go to packagesLiveData and term results go to terminLiveData.
 */
package by.drarito.life.screens.account.packages

import android.arch.lifecycle.MutableLiveData

import by.drarito.life.base.BaseViewModel
import by.drarito.life.base.Resource
import by.drarito.life.models.account.PacketsResponse
import by.drarito.life.models.account.SetPacketsResponse
import by.drarito.life.network.repositories.AccountRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PackagesParentFragmentViewModel @Inject constructor(private val accountRepository: AccountRepository) : BaseViewModel() {

    val packagesLiveData = MutableLiveData<Resource<PacketsResponse>>()
    val terminLiveData = MutableLiveData<Resource<SetPacketsResponse>>()

    fun getPackets() {
        // Dispatchers.Main lets the coroutine assign LiveData.value directly, which must happen on
        // the main thread, while the suspending repository call waits without blocking it.
        jobs.add(GlobalScope.launch(Dispatchers.Main) {
            packagesLiveData.value = Resource.LoadingResource()
            try {
                val packagesResponse = getPackagesRequest()
                packagesLiveData.value = Resource.SuccessResource(packagesResponse)
            } catch (e: Exception) {
                packagesLiveData.value = Resource.ErrorResource(e)
            }
        })
    }

    /**
     * The term is passed on unchanged; the fragment sends 1 or 30. Each call starts its own
     * coroutine, so two taps make two requests and two result values.
     */
    fun setTermin(termin: Int) {
        jobs.add(GlobalScope.launch(Dispatchers.Main) {
            terminLiveData.value = Resource.LoadingResource()
            try {
                val setPacketsResponse = setTerminRequest(termin)
                terminLiveData.value = Resource.SuccessResource(setPacketsResponse)
            } catch (e: Exception) {
                terminLiveData.value = Resource.ErrorResource(e)
            }
        })
    }

    private suspend fun setTerminRequest(termin: Int): SetPacketsResponse {
        return accountRepository.setTermin(termin)
    }

    private suspend fun getPackagesRequest(): PacketsResponse {
        return accountRepository.getPackets()
    }
}
