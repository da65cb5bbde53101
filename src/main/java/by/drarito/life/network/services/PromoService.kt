/*
 * Declares a single GET with request=GetMainPromo that returns the promo as a Deferred.
 */
package by.drarito.life.network.services

import by.drarito.life.models.promo.PromoResponse

import kotlinx.coroutines.Deferred

import retrofit2.http.GET

interface PromoService {
    @GET("life/v2/xml.php?request=GetMainPromo")
    fun getMainPromo(): Deferred<PromoResponse>
}
