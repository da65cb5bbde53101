/*
 * Gson model of a bookmaker entry with logo, link and text, each nullable and settable only inside
 * the class.
 */
package by.drarito.life.models.interacive

import com.google.gson.annotations.SerializedName

class Bookmaker {

    @SerializedName("LOGO")
    var logo: String? = null
        private set
    @SerializedName("LINK")
    var link: String? = null
        private set
    @SerializedName("TEXT")
    var text: String? = null
        private set
}
