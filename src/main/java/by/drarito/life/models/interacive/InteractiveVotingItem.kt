/*
 * One votable option whose RESULT key fills count, while isSelected and isEmpty carry no key
 * mapping and start false for callers to set.
 */
package by.drarito.life.models.interacive

import com.google.gson.annotations.SerializedName

class InteractiveVotingItem {

    @SerializedName("RESULT")
    val count = 0

    @SerializedName("ID")
    val id: Int? = null

    @SerializedName("NAME")
    val name: String? = null

    @SerializedName("ROLE")
    val role: String? = null

    @SerializedName("IMG")
    val image: String? = null

    var isSelected: Boolean = false

    var isEmpty: Boolean = false
}
