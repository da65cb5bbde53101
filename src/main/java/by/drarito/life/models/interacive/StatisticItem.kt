/*
 * Named group of statistic rows, read from STATISTIC_TYPE_NAME and ITEMS.
 */
package by.drarito.life.models.interacive

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class StatisticItem {
    @SerializedName("STATISTIC_TYPE_NAME")
    val name: String? = null

    @SerializedName("ITEMS")
    val characteristics: ArrayList<StatisticCharacteristic>? = null
}
