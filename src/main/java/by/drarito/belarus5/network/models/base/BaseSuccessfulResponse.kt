package by.drarito.belarus5.network.models.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * STATUS of a bt5 reply; 1 means the reply carries data.
 */
open class BaseSuccessfulResponse {
    @SerializedName("STATUS")
    @Expose
    var status: Int? = null

    val isSuccessful: Boolean
        get() = status == 1
}
