/*
 * Loads the main promo from the repository in a coroutine on the main dispatcher and publishes the
 * states into promosLiveData. It emits Loading first, then either Success with the response or
 * Error with the caught exception.
 */
package by.drarito.life.screens.start

import android.arch.lifecycle.MutableLiveData

import by.drarito.life.base.BaseViewModel
import by.drarito.life.base.Resource
import by.drarito.life.models.promo.PromoResponse
import by.drarito.life.network.repositories.PromoRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class StartFragmentViewModel @Inject constructor(private val promoRepository: PromoRepository) : BaseViewModel() {
    val promosLiveData: MutableLiveData<Resource<PromoResponse>> = MutableLiveData()

    fun getPromos() {
        // The coroutine runs on Dispatchers.Main, so setting value directly satisfies LiveData's
        // rule that setValue be called on the main thread. The launched job is added to the
        // inherited jobs collection.
        jobs += GlobalScope.launch(Dispatchers.Main) {
            promosLiveData.value = Resource.LoadingResource()
            try {
                promosLiveData.value = Resource.SuccessResource(getPromosRequest())
            } catch (exp: Exception) {
                promosLiveData.value = Resource.ErrorResource(exp)
            }
        }
    }

    private suspend fun getPromosRequest(): PromoResponse {
        return promoRepository.getMainPromo()
    }
}
