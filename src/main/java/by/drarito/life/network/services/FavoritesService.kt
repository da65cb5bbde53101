/*
 * Declares the favorites calls: read the whole list, or add or remove one entry.
 */
package by.drarito.life.network.services

import by.drarito.life.models.base.StatusMessageResponse
import by.drarito.life.models.favorite.FavoriteResponse

import kotlinx.coroutines.Deferred

import retrofit2.http.GET
import retrofit2.http.Query

interface FavoritesService {
    /**
     * Set and Delete take the same type and objectId pair, so a favorite is identified by both
     * values together.
     */
    @GET("life/v2/xml.php?request=SetFavorites")
    fun setFavorites(@Query("type") type: Int, @Query("objectId") id: Int): Deferred<StatusMessageResponse>

    @GET("life/v2/xml.php?request=GetFavorites")
    fun getFavorites(): Deferred<FavoriteResponse>

    @GET("life/v2/xml.php?request=DeleteFavorites")
    fun deleteFavorites(@Query("type") type: Int, @Query("objectId") id: Int): Deferred<StatusMessageResponse>

}
