/*
 * One statistic row: a criterion name with the two teams' values kept as strings.
 */
package by.drarito.life.models.interacive

import com.google.gson.annotations.SerializedName

class StatisticCharacteristic {

    @SerializedName("CRITERIA_NAME")
    val name = ""

    @SerializedName("TEAM1_VALUE")
    val firstTeamValue: String? = null

    @SerializedName("TEAM2_VALUE")
    val secondTeamValue: String? = null
}
