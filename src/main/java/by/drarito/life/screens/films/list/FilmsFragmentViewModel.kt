/*
 * Loads a page of films for the list screen and publishes the result through filmsLiveData as
 * Resource states. getFilms calls clearJobs, then picks a repository call by Source and runs it in
 * a coroutine on the main dispatcher. That coroutine is stored in the inherited jobs list. A
 * CancellationException is swallowed, so a cancelled request publishes nothing after its Loading
 * state.
 */
package by.drarito.life.screens.films.list

import android.arch.lifecycle.MutableLiveData
import by.drarito.life.base.BaseViewModel
import by.drarito.life.base.Resource
import by.drarito.life.models.films.FilmsResponse
import by.drarito.life.network.repositories.FilmsRepository
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FilmsFragmentViewModel @Inject constructor(private val filmsRepository: FilmsRepository) : BaseViewModel() {

    val filmsLiveData = MutableLiveData<Resource<FilmsResponse>>()

    fun getFilms(source: Source, page: Int, genreId: Int = 1, query: String = "") {
        clearJobs()
        jobs.add(GlobalScope.launch(Dispatchers.Main) {
            // Each call emits Loading first, then exactly one Success or Error, unless a later call
            // cancelled it.
            filmsLiveData.value = Resource.LoadingResource()
            try {
                // Source.ALL falls to the else branch and calls getAllFilms. genreId is read only
                // for BY_GENRE, and query only for SEARCH.
                filmsLiveData.value = Resource.SuccessResource(when (source) {
                    Source.BY_GENRE -> getFilmsByGenre(page, genreId)
                    Source.SEARCH -> getFilmsByQueryReqeust(page, query)
                    else -> getAllFilms(page)
                })
            } catch (e: CancellationException) {
            } catch (e: Exception) {
                // Any other exception from the repository call becomes an ErrorResource that
                // carries the exception.
                filmsLiveData.value = Resource.ErrorResource(e)
            }
        })
    }

    suspend fun getAllFilms(page: Int) = filmsRepository.getAllFilms(page)

    suspend fun getFilmsByGenre(page: Int, genreId: Int) = filmsRepository.getFilmByGenre(page, genreId)

    suspend fun getFilmsByQueryReqeust(page: Int, query: String) = filmsRepository.getFilmsByQuery(page, query)

    enum class Source {
        BY_GENRE,
        ALL,
        SEARCH
    }
}
