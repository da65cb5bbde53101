/*
 * Loads one film's details and adds it to or removes it from favorites, publishing each request's
 * progress to its own LiveData. Each public method starts a coroutine on the main dispatcher and
 * sets its LiveData to a loading resource. It then awaits the matching suspend request method and
 * replaces the value with a success or error resource. Each launched job is added to jobs from
 * BaseViewModel.
 */
package by.drarito.life.screens.films.details

import android.arch.lifecycle.MutableLiveData

import by.drarito.life.base.BaseViewModel
import by.drarito.life.base.Resource
import by.drarito.life.models.base.StatusMessageResponse
import by.drarito.life.models.films.FilmsResponse
import by.drarito.life.network.repositories.FavoritesRepository
import by.drarito.life.network.repositories.FilmsRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FilmDetailsFragmentViewModel @Inject constructor(
    private val filmsRepository: FilmsRepository,
    private val favoritesRepository: FavoritesRepository
) : BaseViewModel() {

    /**
     * Holds Loading for the latest getFilmById call, then either Success with the film or Error
     * with the thrown exception.
     */
    val filmDetailsLiveData = MutableLiveData<Resource<FilmsResponse>>()
    val isFavoriteLiveData = MutableLiveData<Boolean>()
    val addFavoriteLiveData = MutableLiveData<Resource<StatusMessageResponse>>()
    val removeFavoriteLiveData = MutableLiveData<Resource<StatusMessageResponse>>()

    fun addFilmToFavorite(id: Int) {
        // Running on Dispatchers.Main lets the block assign LiveData.value directly, since
        // setValue must be called on the main thread.
        jobs.add(GlobalScope.launch(Dispatchers.Main) {
            addFavoriteLiveData.value = Resource.LoadingResource()
            // An exception from the request becomes an ErrorResource instead of escaping the
            // coroutine, so a failure reaches observers as a value rather than being thrown.
            addFavoriteLiveData.value = try {
                val res = addFilmToFavoritesRequest(id)
                Resource.SuccessResource(res)
            } catch (e: java.lang.Exception) {
                Resource.ErrorResource(e)
            }
        })
    }

    fun removeFilmFromFavorite(id: Int) {
        jobs.add(GlobalScope.launch(Dispatchers.Main) {
            removeFavoriteLiveData.value = Resource.LoadingResource()
            removeFavoriteLiveData.value = try {
                val res = deleteFilmFromFavoritesRequest(id)
                Resource.SuccessResource(res)
            } catch (e: Exception) {
                Resource.ErrorResource(e)
            }
        })
    }

    fun getFilmById(id: Int) {
        jobs.add(GlobalScope.launch(Dispatchers.Main) {
            filmDetailsLiveData.value = Resource.LoadingResource()
            filmDetailsLiveData.value = try {
                val res = getFilmsRequest(id)
                Resource.SuccessResource(res)
            } catch (e: Exception) {
                Resource.ErrorResource(e)
            }
        })
    }


    /**
     * Each of these returns whatever its repository call returns, and that value becomes the
     * SuccessResource payload.
     */
    suspend fun getFilmsRequest(id: Int) = filmsRepository.getFilmById(id)

    suspend fun addFilmToFavoritesRequest(id: Int) = favoritesRepository.setFilmFavorite(id)

    suspend fun deleteFilmFromFavoritesRequest(id: Int) = favoritesRepository.deleteFilmFavorite(id)
}
