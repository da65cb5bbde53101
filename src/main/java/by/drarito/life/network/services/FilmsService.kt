/*
 * Declares the film catalogue calls, which go to xml_ikino.php rather than xml.php. The listing
 * and search calls fix page_count=10 in the path, so the caller only passes the page number to
 * move through results.
 */
package by.drarito.life.network.services

import by.drarito.life.models.films.FilmsResponse
import by.drarito.life.models.films.GenreResponse

import kotlinx.coroutines.Deferred

import retrofit2.http.GET
import retrofit2.http.Query

interface FilmsService {

    @GET("life/v2/xml_ikino.php?request=GetKinoTop&page_count=10")
    fun getAllFilms(@Query("page") page: Int): Deferred<FilmsResponse>

    @GET("life/v2/xml_ikino.php?request=GetKinoGenres")
    fun getGenres(): Deferred<GenreResponse>

    /**
     * GenrePTR carries the genre id next to the page number.
     */
    @GET("life/v2/xml_ikino.php?request=GetKinobyGenre&page_count=10")
    fun getFilmByGenre(@Query("page") page: Int, @Query("GenrePTR") genreId: Int): Deferred<FilmsResponse>

    /**
     * Retrofit URL-encodes SearchText as a query value, so free text can be passed unchanged.
     */
    @GET("life/v2/xml_ikino.php?request=KinoSearch&page_count=10")
    fun getFilmByQuery(@Query("page") page: Int, @Query("SearchText") text: String): Deferred<FilmsResponse>

    /**
     * The details of a single film come back in the same FilmsResponse type as the lists.
     */
    @GET("life/v2/xml_ikino.php?request=GetKinoInfo")
    fun getKinoInfo(@Query("FilmPTR") filmId: Int): Deferred<FilmsResponse>
}
