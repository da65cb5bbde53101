/*
 * Adds the server's MSG text to BaseSuccessfulResponse, giving the shared base that DataResponse
 * extends.
 */
package by.drarito.life.models.interacive

import by.drarito.belarus5.network.models.base.BaseSuccessfulResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class BaseResponse : BaseSuccessfulResponse() {
    @SerializedName("MSG")
    @Expose
    var message: String? = null
}
