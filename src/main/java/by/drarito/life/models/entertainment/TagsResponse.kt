/*
 * Gson model for the "TAGS" array, whose Tag fields bind to the lowercase keys id and name.
 */
package by.drarito.life.models.entertainment

import com.google.gson.annotations.SerializedName

data class TagsResponse(
        @SerializedName("TAGS")
        val tags: ArrayList<Tag>
) {
    data class Tag(
            val id: Int,
            val name: String
    )
}
