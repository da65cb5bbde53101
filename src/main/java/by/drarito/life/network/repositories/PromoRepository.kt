/*
 * Gives callers the main promo as a plain value by awaiting the Deferred from the injected
 * PromoService, so it must be called from a coroutine.
 */
package by.drarito.life.network.repositories

import by.drarito.life.models.promo.PromoResponse
import by.drarito.life.network.services.PromoService

import javax.inject.Inject

class PromoRepository @Inject constructor(private val promoService: PromoService) {

    suspend fun getMainPromo(): PromoResponse {
        return promoService.getMainPromo().await()
    }
}
