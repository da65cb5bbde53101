/*
 * Sends a request to delete a favourite channel by id and publishes its progress through one
 * LiveData: first a loading value, then either the repository's response or the caught exception.
 * The coroutine runs on the main dispatcher, so every value is set on the main thread, and its job
 * is added to the base class's jobs.
 */
package by.drarito.life.screens.favorites.channels

import android.arch.lifecycle.MutableLiveData
import by.drarito.life.base.BaseViewModel
import by.drarito.life.base.Resource
import by.drarito.life.models.base.StatusMessageResponse
import by.drarito.life.network.repositories.FavoritesRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FavoriteChannelsListViewModel @Inject constructor(private val favoritesRepository: FavoritesRepository) : BaseViewModel() {

    val deleteFavoriteLiveData: MutableLiveData<Resource<StatusMessageResponse>> = MutableLiveData()

    fun deleteFavoriteChannel(id :Int) {
        jobs.add(
            GlobalScope.launch(Dispatchers.Main) {
                deleteFavoriteLiveData.value = Resource.LoadingResource()
                try {
                    // The suspend call finishes before the value is set, so any exception it
                    // throws goes to the catch below.
                    deleteFavoriteLiveData.value = Resource.SuccessResource(deleteFavoriteRequest(id))
                } catch (e: Exception) {
                    deleteFavoriteLiveData.value = Resource.ErrorResource(e)
                }
            }
        )
    }

    private suspend fun deleteFavoriteRequest(id :Int): StatusMessageResponse{
        return favoritesRepository.deleteChannelFavorite(id)
    }
}
