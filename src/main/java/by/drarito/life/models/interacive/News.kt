/*
 * Maps one news item from JSON, keeping times and id as raw strings and exposing the IS_VIDEO
 * integer through the derived isVideo flag.
 */
package by.drarito.life.models.interacive

import com.google.gson.annotations.SerializedName

class News {
    @SerializedName("CREATE_TIME")
    val createTime: String? = null

    @SerializedName("START_TIME")
    val startTime: String? = null

    @SerializedName("END_TIME")
    val endTime: String? = null

    @SerializedName("ID")
    val id: String? = null

    @SerializedName("NAME")
    val name: String? = null

    @SerializedName("DESCRIPTION")
    val description: String? = null

    @SerializedName("IMG")
    val image: String? = null

    @SerializedName("DURATION")
    val duration: Long? = null

    @SerializedName("IS_VIDEO")
    val isVideoInt: Int? = null

    @SerializedName("VIDEO")
    val videoLink: String? = null

    /**
     * Only an explicit 0 gives false, while null or any other value, such as 2, counts as video.
     */
    val isVideo: Boolean
        get() = isVideoInt == null || isVideoInt != 0
}
