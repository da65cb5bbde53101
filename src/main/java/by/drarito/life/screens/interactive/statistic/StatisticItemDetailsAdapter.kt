/*
 * Shows one statistic group's characteristics as rows of item_statistic_details, each with a name
 * and one value for each of two teams. RecyclerView calls onCreateViewHolder to inflate a row,
 * getItemCount to size the list and onBindViewHolder to copy the item at a position into a
 * holder's three text views.
 */
package by.drarito.life.screens.interactive.statistic

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import by.drarito.life.R
import by.drarito.life.models.interacive.StatisticCharacteristic

import java.util.ArrayList

/**
 * The list is used as passed, without copying. Later changes to it appear only after the
 * RecyclerView is told to rebind.
 */
class StatisticItemDetailsAdapter(private val items: ArrayList<StatisticCharacteristic>) :
    RecyclerView.Adapter<StatisticItemDetailsAdapter.StatisticItemDetailsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatisticItemDetailsViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_statistic_details, parent, false)
        return StatisticItemDetailsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: StatisticItemDetailsViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Looks up its views once, when the holder is created. A view whose id is missing from the
     * layout stays null, and the safe calls in bind skip it.
     */
    class StatisticItemDetailsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * UI
         */
        var name: TextView? = view.findViewById(R.id.name)

        var firstTeamValue: TextView? = view.findViewById(R.id.firstTeamValue)

        var secondTeamValue: TextView? = view.findViewById(R.id.secondTeamValue)

        /**
         * All three texts are overwritten on each bind, so a recycled row never keeps the previous
         * item's values.
         */
        fun bind(item: StatisticCharacteristic) {
            name?.text = item.name
            firstTeamValue?.text = item.firstTeamValue
            secondTeamValue?.text = item.secondTeamValue
        }

    }
}
