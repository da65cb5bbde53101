/*
 * Adds a typed, nullable DATA payload to the inherited status and message.
 */
package by.drarito.life.models.interacive

import com.google.gson.annotations.SerializedName

class DataResponse<T> : BaseResponse() {

    @SerializedName("DATA")
    var response: T? = null
        private set
}
