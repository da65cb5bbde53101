/*
 * Forwards film queries to FilmsService and awaits each result. The list calls take a page number
 * for paging, and getFilmById goes through the service's getKinoInfo.
 */
package by.drarito.life.network.repositories

import by.drarito.life.network.services.FilmsService

import javax.inject.Inject

class FilmsRepository @Inject constructor(private val filmsService: FilmsService) {

    suspend fun getAllFilms(page: Int) = filmsService.getAllFilms(page).await()

    suspend fun getGenres() = filmsService.getGenres().await()

    suspend fun getFilmByGenre(page: Int, genreId: Int) = filmsService.getFilmByGenre(page, genreId).await()

    suspend fun getFilmsByQuery(page: Int, query:String) = filmsService.getFilmByQuery(page, query).await()

    suspend fun getFilmById(id: Int) = filmsService.getKinoInfo(id).await()

}
