/*
 * Gson model of an event's process feed: its entries, its teams and a numeric sport code that type
 * turns into a SportType.
 */
package by.drarito.life.models.interacive

import com.google.gson.annotations.SerializedName

class EventProcessResponse {

    @SerializedName("EVENTS")
    var events: ArrayList<EventProcess>? = null
        private set
    @SerializedName("TEAMS")
    var teams: ArrayList<EventProcessTeam>? = null
        private set
    @SerializedName("TYPE")
    var sportType: Int? = null
        private set

    /**
     * Codes 1 to 5 map in order to football, hockey, handball, basketball and tennis; null or any
     * other code gives UNKNOWN.
     */
    val type: SportType
        get() {
            when (sportType) {
                1 -> return SportType.FOOTBALL
                2 -> return SportType.HOCKEY
                3 -> return SportType.HANDBALL
                4 -> return SportType.BASKETBALL
                5 -> return SportType.TENNIS
            }
            return SportType.UNKNOWN
        }
}
