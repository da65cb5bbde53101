/*
 * Loads the user's favorite channels and films through FavoritesRepository and publishes the
 * request state in favoritesLiveData: loading first, then success with the FavoriteResponse, or an
 * error holding the caught exception.
 */
package by.drarito.life.screens.favorites.parent

import android.arch.lifecycle.MutableLiveData
import by.drarito.life.base.BaseViewModel
import by.drarito.life.base.Resource
import by.drarito.life.models.favorite.FavoriteResponse
import by.drarito.life.network.repositories.FavoritesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import javax.inject.Inject

class FavoritesParentFragmentViewModel @Inject constructor
    (private val favoritesRepository: FavoritesRepository) : BaseViewModel() {
    val favoritesLiveData = MutableLiveData<Resource<FavoriteResponse>>()

    fun getFavorites() {
        // Each call launches a separate coroutine, so overlapping calls both write
        // favoritesLiveData and the one that finishes last sets the final value.
        jobs.add(GlobalScope.launch(Dispatchers.Main) {
            favoritesLiveData.value = Resource.LoadingResource()
            try {
                val favoriteReqeuest = getFavoriteReqeuest()
                favoritesLiveData.value = Resource.SuccessResource(favoriteReqeuest)
            } catch (e: Exception) {
                favoritesLiveData.value = Resource.ErrorResource(e)
            }
        })
    }

    private suspend fun getFavoriteReqeuest(): FavoriteResponse {
        return favoritesRepository.getFavorites()
    }
}
