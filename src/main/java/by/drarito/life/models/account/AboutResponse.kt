/*
 * Gson model for a JSON object whose "ABOUT" array holds entries, each with a title and a
 * description string.
 */
package by.drarito.life.models.account

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class AboutResponse(

    @SerializedName("ABOUT") val aboutItems: ArrayList<AboutItem>
) {
    data class AboutItem(
        @SerializedName("TITLE") val title: String,
        @SerializedName("DESCRIPTION") val description: String
    )
}
