/*
 * Gson model of a friends-watch reply: a numeric status and a list of items, each holding text, a
 * numeric type, a link and a phone string.
 */
package by.drarito.life.models.friends

import com.google.gson.annotations.SerializedName

data class FriendsWatchResponse(

        @SerializedName("ITEMS")
        val items: ArrayList<FriendWatchItem>,
        @SerializedName("STATUS")
        val status: Int
) {

    data class FriendWatchItem(

            @SerializedName("TEXT")
            val text: String,
            @SerializedName("TYPE")
            val type: Int,
            @SerializedName("LINK")
            val link: String,
            @SerializedName("PHONE")
            val phone: String
    )
}
