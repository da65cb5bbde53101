/*
 * Gson decodes a PROMOS array into a list of Promo entries, each carrying an id, title,
 * description, image and URL string.
 */
package by.drarito.life.models.promo

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class PromoResponse(
    @SerializedName("PROMOS") val promos: ArrayList<Promo>
) {
    data class Promo(
        @SerializedName("ID") val id: Int,
        @SerializedName("TITLE") val title: String,
        @SerializedName("DESCRIPTION") val description: String,
        @SerializedName("IMAGE") val image: String,
        @SerializedName("URL") val url: String
    )
}
