/*
 * One voting row: key L gives the left option and R the right, and either may be null.
 */
package by.drarito.life.models.interacive

import com.google.gson.annotations.SerializedName

class InteractiveVotingRowItem {

    @SerializedName("L")
    val leftOption: InteractiveVotingItem? = null

    @SerializedName("R")
    val rightOption: InteractiveVotingItem? = null
}
