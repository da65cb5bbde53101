/*
 * Gson model of a betting offer with a link, a logo, and the draw and two team coefficients, all
 * kept as nullable strings rather than numbers.
 */
package by.drarito.life.models.interacive

import com.google.gson.annotations.SerializedName

class BetModel {
    @SerializedName("LINK")
    var link: String? = null
        private set

    @SerializedName("LOGO")
    var logo: String? = null
        private set

    @SerializedName("STAND_OFF")
    var standOff: String? = null
        private set

    @SerializedName("TEAM1_COEF")
    var firstTeamCoef: String? = null
        private set

    @SerializedName("TEAM2_COEF")
    var secondTeamCoef: String? = null
        private set
}
