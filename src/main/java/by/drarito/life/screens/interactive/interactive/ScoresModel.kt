/*
 * Holds the two teams' scores as nullable Ints, which Gson fills from the JSON keys team1 and
 * team2.
 */
package by.drarito.life.screens.interactive.interactive

import com.google.gson.annotations.SerializedName

class ScoresModel {
    @SerializedName("team1")
    var firstTeamScore: Int? = null
    @SerializedName("team2")
    var secondTeamScore: Int? = null
}
