/*
 * One standings row for a team; every statistic, from games to scores, is kept as the string
 * received rather than parsed as a number.
 */
package by.drarito.life.models.interacive

import com.google.gson.annotations.SerializedName

class TableRowItem {
    @SerializedName("IMG")
    val image: String? = null

    @SerializedName("TEAM_NAME")
    val teamName: String? = null

    @SerializedName("GAMES")
    val games: String? = null

    @SerializedName("WINS")
    val wins: String? = null

    /**
     * Overtime wins and losses, like every column here, stay null when the JSON omits their key.
     */
    @SerializedName("WINS_OVERTIME")
    val overtimeWins: String? = null

    @SerializedName("STANDOFFS")
    val standoffs: String? = null

    @SerializedName("LOSES_OVERTIME")
    val overtimeLoses: String? = null

    @SerializedName("LOSES")
    val loses: String? = null

    @SerializedName("GOALS")
    val goals: String? = null

    @SerializedName("SCORES")
    val score: String? = null
}
