/*
 * Gson maps a JSON object whose "FILMS" array holds film records into these read-only data
 * classes, with each Film nesting its seasons as Season records. Every property takes its JSON key
 * from @SerializedName, so renaming a Kotlin property keeps parsing intact, while editing an
 * annotation string changes which key is read.
 */
package by.drarito.life.models.films

import com.google.gson.annotations.SerializedName

data class FilmsResponse(
    @SerializedName("FILMS")
    val films: ArrayList<Film>
) {
    /**
     * FAVORITES, ACCESSED and SERIESES_COUNT are read as Int, but RATING, YEAR and TIME stay
     * strings. The "DIRECTOR" key fills producer, and BIG_IMAGE and IMAGE fill image and
     * serialImage.
     */
    data class Film(
        @SerializedName("ID")
        val id: Int,
        @SerializedName("BIG_IMAGE")
        val image: String,
        @SerializedName("IMAGE")
        val serialImage: String,
        @SerializedName("RATING")
        val rating: String,
        @SerializedName("TITLE")
        val title: String,
        @SerializedName("YEAR")
        val year: String,
        @SerializedName("GENRE")
        val genre: String,
        @SerializedName("TIME")
        val time: String,
        @SerializedName("COUNTRY")
        val country: String,
        @SerializedName("DIRECTOR")
        val producer: String,
        @SerializedName("ACTOR")
        val actor: String,
        @SerializedName("SHARE_URL")
        val shareUrl: String,
        @SerializedName("DESCRIPTION")
        val description: String,
        @SerializedName("ACCESS_MSG")
        val accessMessage: String,
        @SerializedName("FAVORITES")
        val favorites: Int,
        @SerializedName("ACCESSED")
        val accessed: Int,
        @SerializedName("SERIESES_COUNT")
        val seriesCount: Int,
        @SerializedName("SEASONS")
        val seasons: ArrayList<Season>,
        @SerializedName("SD_URL")
        val sdUrl: String,
    ) {
        /**
         * Each season carries its own SERIESES_COUNT, apart from the film-level seriesCount read
         * from the same key name.
         */
        data class Season(
            @SerializedName("SEASON_NAME")
            val seasonName: String,
            @SerializedName("SERIESES_COUNT")
            val seriesCount: Int,
        )
    }
}
