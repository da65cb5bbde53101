/*
 * Gson reads the "GENRES" array into Genre entries, each pairing a numeric ID with a NAME.
 */
package by.drarito.life.models.films

import com.google.gson.annotations.SerializedName

data class GenreResponse (
    @SerializedName("GENRES")
    val genres: ArrayList<Genre>
){
    data class Genre(
        @SerializedName("ID")
        val id: Int,
        @SerializedName("NAME")
        val name: String
    )
}
