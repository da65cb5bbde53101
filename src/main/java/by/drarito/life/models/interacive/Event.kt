/*
 * Gson model of one sporting event: its tournament, its event, and both teams with ids, names,
 * images and scores. It also holds start and end times and numeric codes for future, sport type,
 * status and live-time availability. Both times are parsed through DateSerialazer, not Gson's
 * default date handling, and MENU brings a list of TabModel entries. Every field is nullable and
 * settable only inside the class, so a missing key stays null.
 */
package by.drarito.life.models.interacive

import by.drarito.belarus5.network.models.events.TabModel
import by.drarito.life.utils.DateSerialazer

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import java.util.ArrayList
import java.util.Date

class Event {
    @SerializedName("TOURNAMENT_ID")
    var tournamentId: Int? = null
        private set
    @SerializedName("TOURNAMENT_NAME")
    var tournamentName: String? = null
        private set
    @SerializedName("EVENT_ID")
    var eventId: Int? = null
        private set
    @SerializedName("EVENT_NAME")
    var eventName: String? = null
        private set
    @SerializedName("TEAM1_ID")
    var firstTeamId: Int? = null
        private set
    @SerializedName("TEAM1_NAME")
    var firstTeamName: String? = null
        private set
    @SerializedName("TEAM1_IMG")
    var firstTeamLogo: String? = null
        private set
    /**
     * Scores are kept as strings, not numbers.
     */
    @SerializedName("TEAM1_SCORE")
    var firstTeamScore: String? = null
        private set
    @SerializedName("TEAM2_ID")
    var secondTeamId: Int? = null
        private set
    @SerializedName("TEAM2_NAME")
    var secondTeamName: String? = null
        private set
    @SerializedName("TEAM2_IMG")
    var secondTeamImage: String? = null
        private set
    @SerializedName("TEAM2_SCORE")
    var secondTeamScore: String? = null
        private set
    @SerializedName("START_TIME")
    @JsonAdapter(DateSerialazer::class)
    var startTime: Date? = null
        private set
    @SerializedName("END_TIME")
    @JsonAdapter(DateSerialazer::class)
    var endTime: Date? = null
        private set
    @SerializedName("FUTURE")
    var future: Int? = null
        private set

    @SerializedName("SPORT_TYPE")
    var sportType: Int? = null
        private set

    @SerializedName("STATUS")
    var status: Int? = null
        private set

    @SerializedName("LIVE_TIME_AVAILABLE")
    var liveTimeAvailable: Int? = null
        private set

    @SerializedName("MENU")
    var tabs: ArrayList<TabModel>? = null
        private set

    /**
     * True only when FUTURE equals 1; null, 0 or any other value gives false.
     */
    val isFuture: Boolean
        get() = future == 1
}
