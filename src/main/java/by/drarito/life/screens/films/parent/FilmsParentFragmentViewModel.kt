/*
 * Loads film genres from the repository in a coroutine and publishes each stage as a Resource on
 * genresLiveData for the fragment to observe. Each launched job is added to jobs from
 * BaseViewModel.
 */
package by.drarito.life.screens.films.parent

import android.arch.lifecycle.MutableLiveData
import by.drarito.life.base.BaseViewModel
import by.drarito.life.base.Resource
import by.drarito.life.models.films.GenreResponse
import by.drarito.life.network.repositories.FilmsRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FilmsParentFragmentViewModel @Inject constructor(private val filmsRepository: FilmsRepository) : BaseViewModel() {

    val genresLiveData = MutableLiveData<Resource<GenreResponse>>()

    fun getGenres() {
        // Running on the Main dispatcher lets the coroutine assign value directly instead of using
        // postValue.
        jobs.add(GlobalScope.launch(Dispatchers.Main) {
            genresLiveData.value = Resource.LoadingResource()

            try {
                val response = getGenresRequest()

                genresLiveData.value = Resource.SuccessResource(response)
            } catch (error: Exception) {
                genresLiveData.value = Resource.ErrorResource(error)
            }
        })
    }

    private suspend fun getGenresRequest(): GenreResponse {
        return filmsRepository.getGenres()
    }
}
