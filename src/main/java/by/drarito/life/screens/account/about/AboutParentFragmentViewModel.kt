/*
 * Fetches the about content from the account repository and reports progress through live data: a
 * loading resource, then either success or error. The coroutine runs on the main dispatcher so
 * values are set directly, and its job goes into the base class's job list.
 */
package by.drarito.life.screens.account.about

import android.arch.lifecycle.MutableLiveData

import by.drarito.life.base.BaseViewModel
import by.drarito.life.base.Resource
import by.drarito.life.models.account.AboutResponse
import by.drarito.life.network.repositories.AccountRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AboutParentFragmentViewModel @Inject constructor(
    private val accountRepository: AccountRepository
) : BaseViewModel() {

    val aboutLiveData: MutableLiveData<Resource<AboutResponse>> = MutableLiveData()

    fun getAbout() {
        jobs.add(
            GlobalScope.launch(Dispatchers.Main) {

                // Posted before the request suspends, so observers see loading first.
                aboutLiveData.value = Resource.LoadingResource()

                // Any exception from the repository becomes an error resource instead of escaping
                // the coroutine.
                try {
                    aboutLiveData.value = Resource.SuccessResource(getAboutRequest())
                } catch (e: Exception) {
                    aboutLiveData.value = Resource.ErrorResource(e)
                }

            }
        )
    }

    private suspend fun getAboutRequest() = accountRepository.getAbout()

}
