/*
 * Deletes a favorite film by id through FavoritesRepository and reports the request to observers
 * of deleteFavoriteLiveData: loading first, then success with the returned status message, or an
 * error holding the caught exception.
 */
package by.drarito.life.screens.favorites.fims

import android.arch.lifecycle.MutableLiveData
import by.drarito.life.base.BaseViewModel
import by.drarito.life.base.Resource
import by.drarito.life.models.base.StatusMessageResponse
import by.drarito.life.network.repositories.FavoritesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import javax.inject.Inject

class FavoriteListFilmsViewModel @Inject constructor
    (private val favoritesRepository: FavoritesRepository) : BaseViewModel() {
    val deleteFavoriteLiveData = MutableLiveData<Resource<StatusMessageResponse>>()

    fun deleteFavoriteFilm(id: Int) {
        // The launched Job is added to jobs from BaseViewModel. It runs on the main dispatcher
        // because LiveData.value may only be set from the main thread.
        jobs.add(GlobalScope.launch(Dispatchers.Main) {
            deleteFavoriteLiveData.value = Resource.LoadingResource()
            try {
                val deleteFavoriteResponse = deleteFavoriteRequest(id)
                deleteFavoriteLiveData.value = Resource.SuccessResource(deleteFavoriteResponse)
            } catch (e: Exception) {
                deleteFavoriteLiveData.value = Resource.ErrorResource(e)
            }
        })
    }

    private suspend fun deleteFavoriteRequest(id: Int): StatusMessageResponse {
        return favoritesRepository.deleteFilmFavorite(id)
    }
}
