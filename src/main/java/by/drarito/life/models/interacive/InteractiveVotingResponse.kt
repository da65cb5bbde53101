/*
 * Voting payload pairing the voting header with its options, which arrive grouped into rows.
 */
package by.drarito.life.models.interacive

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class InteractiveVotingResponse {

    @SerializedName("VOTING")
    val voting:InteractiveVoting? = null

    @SerializedName("ITEMS")
    val items: ArrayList<InteractiveVotingRowItem>? = null
}
