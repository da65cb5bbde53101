/*
 * Gson model of one team in the process feed: name, nullable win flag, total score as a string,
 * and its list of per-part results.
 */
package by.drarito.life.models.interacive

import com.google.gson.annotations.SerializedName

class EventProcessTeam {

    @SerializedName("NAME")
    var name: String? = null
        private set
    @SerializedName("PARTS")
    var parts: ArrayList<EventProcessPart>? = null
        private set
    @SerializedName("WIN")
    var isWin: Boolean? = null
        private set
    @SerializedName("TOTAL_SCORE")
    var totalScore: String? = null
        private set
}
