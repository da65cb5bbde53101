/*
 * Current score of the two teams plus an ACTIVE flag, each null when its key is missing.
 */
package by.drarito.life.models.interacive

import com.google.gson.annotations.SerializedName

class Scores {

    @SerializedName("TEAM1_SCORE")
    val firstTeamScore: Int? = null

    @SerializedName("TEAM2_SCORE")
    val secondTeamScore: Int? = null

    @SerializedName("ACTIVE")
    val isActive: Boolean? = null
}
