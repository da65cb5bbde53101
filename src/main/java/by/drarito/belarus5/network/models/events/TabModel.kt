/*
 * Gson fills both fields from JSON keys NAME and RUS_NAME; outside code only reads them.
 */
package by.drarito.belarus5.network.models.events

import com.google.gson.annotations.SerializedName

class TabModel {

    @SerializedName("NAME")
    var name: String? = null
        private set
    @SerializedName("RUS_NAME")
    var rusName: String? = null
        private set

}
