package by.drarito.life.models.interacive

import com.google.gson.annotations.SerializedName

class InteractiveVoting {

    @SerializedName("ID")
    val id: Int? = null

    @SerializedName("VOTING_NAME")
    val votingName: String? = null

    @SerializedName("VOTING_STATUS")
    val status: Int? = null

    // The getter derives the type from the status; the stored value is never read
    var type: Type? = null
        get() {
            // Only status 1 counts as active; a missing or any other status yields RESULT.
            if (status == null || status != 1) {
                return Type.RESULT
            }

            return Type.ACTIVE
        }

    enum class Type {
        ACTIVE,
        RESULT
    }
}
