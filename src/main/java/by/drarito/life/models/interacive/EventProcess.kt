/*
 * Gson model of one entry in an event's process feed, mapping the raw TYPE and TEAM_NUMBER codes
 * to enums for display.
 */
package by.drarito.life.models.interacive

import com.google.gson.annotations.SerializedName

class EventProcess {

    @SerializedName("TEXT")
    var text: String? = null
        private set
    @SerializedName("TYPE")
    var intType: Int? = null
        private set
    @SerializedName("EVENT_TYPE_IMG")
    var image: String? = null
        private set
    @SerializedName("PART_NAME")
    var partName: String? = null
        private set
    @SerializedName("TEAM_NUMBER")
    var teamNumber: Int? = null
        private set

    /**
     * Only 0 maps to EMPTY and only 1 to EVENT; null or any other code, for example 2, falls back
     * to SEPARATOR.
     */
    val type: Type
        get() = if (intType != null && intType == 0)
            Type.EMPTY
        else if (intType != null && intType == 1)
            Type.EVENT
        else
            Type.SEPARATOR

    /**
     * Team number 1 gives LEFT; null, 2 or any other value gives RIGHT.
     */
    val viewType: Team
        get() = if (teamNumber != null && teamNumber == 1) Team.LEFT else Team.RIGHT

    enum class Type {
        SEPARATOR, EMPTY, EVENT
    }

    enum class Team {
        LEFT, RIGHT
    }
}
