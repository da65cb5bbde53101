/*
 * Gson model of one part of a team's result: name, win flag, score and duration; a missing WIN
 * stays null, not false.
 */
package by.drarito.life.models.interacive

import com.google.gson.annotations.SerializedName

class EventProcessPart {
    @SerializedName("NAME")
    var name: String? = null
        private set
    @SerializedName("WIN")
    var isWin: Boolean? = null
        private set
    @SerializedName("SCORE")
    var score: String? = null
        private set
    @SerializedName("DURATION")
    var duration: String? = null
        private set
}
