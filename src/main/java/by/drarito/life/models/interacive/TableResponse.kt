/*
 * Standings table: Gson fills the SPORT_TYPE code and the rows, and type maps that code to a
 * SportType.
 */
package by.drarito.life.models.interacive

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class TableResponse {

    /**
     * Recomputed on each read, so Gson never sets it; 4 gives BASKETBALL, while null or 6 gives
     * UNKNOWN.
     */
    val type: SportType
        get() {

            when (sportType) {
                1 -> return SportType.FOOTBALL
                4 -> return SportType.BASKETBALL
                3 -> return SportType.HANDBALL
                5 -> return SportType.TENNIS
                2 -> return SportType.HOCKEY
            }

            return SportType.UNKNOWN
        }

    @SerializedName("SPORT_TYPE")
    val sportType: Int? = null

    @SerializedName("TABLE")
    val items: ArrayList<TableRowItem>? = null
}
