/*
 * Gson model for favorites, where the "CHANNELS" and "FILMS" arrays reuse the nested Channel and
 * Film types of the channel and film response models.
 */
package by.drarito.life.models.favorite

import by.drarito.life.models.channels.ChannelResponse
import by.drarito.life.models.films.FilmsResponse
import com.google.gson.annotations.SerializedName

data class FavoriteResponse(
    @SerializedName("CHANNELS")
    val channels: ArrayList<ChannelResponse.Channel>,
    @SerializedName("FILMS")
    val films: ArrayList<FilmsResponse.Film>
)
