/*
 * Shows statistic groups. Each item_statistic row holds a group name and an inner RecyclerView.
 * The inner RecyclerView's adapter is a StatisticItemDetailsAdapter built from that group's
 * characteristics, so each row expands into its own list of name and value lines.
 */
package by.drarito.life.screens.interactive.statistic

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import by.drarito.life.R
import by.drarito.life.models.interacive.StatisticItem

import java.util.ArrayList

class StatisticItemsAdapter(private val items: ArrayList<StatisticItem>) :
    RecyclerView.Adapter<StatisticItemsAdapter.StatisticItemViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StatisticItemViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_statistic, parent, false)

        return StatisticItemViewHolder(view)
    }

    override fun getItemCount() = items.size


    override fun onBindViewHolder(holder: StatisticItemViewHolder, position: Int) {
        // Turning off nested scrolling keeps the inner list from scrolling by itself, so scroll
        // gestures go to the outer list.
        holder.list?.isNestedScrollingEnabled = false
        // A new inner adapter is made on every bind, replacing the one a recycled row held. The
        // characteristics must be non-null, or the !! throws.
        holder.list?.adapter = StatisticItemDetailsAdapter(items[position].characteristics!!)

        holder.name?.text = items[position].name
    }

    /**
     * Keeps the inner list and the name label, both looked up once when the row is created.
     */
    class StatisticItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * UI
         */
        var list: RecyclerView? = view.findViewById(R.id.statisticItemsList)

        var name: TextView? = view.findViewById(R.id.name)
    }
}
