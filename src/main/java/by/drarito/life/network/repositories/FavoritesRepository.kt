/*
 * Adds, removes and lists favourites through FavoritesService, awaiting each result. The type
 * argument marks the item kind: the film methods send 2 and the channel method sends 1.
 */
package by.drarito.life.network.repositories

import by.drarito.life.network.services.FavoritesService

import javax.inject.Inject

class FavoritesRepository @Inject constructor(private val favoritesService: FavoritesService) {

    suspend fun setFilmFavorite(id: Int) = favoritesService.setFavorites(type = 2, id = id).await()

    suspend fun deleteFilmFavorite(id: Int) =
        favoritesService.deleteFavorites(type = 2, id = id).await()

    suspend fun deleteChannelFavorite(id: Int) =
        favoritesService.deleteFavorites(type = 1, id = id).await()

    suspend fun getFavorites() = favoritesService.getFavorites().await()
}
