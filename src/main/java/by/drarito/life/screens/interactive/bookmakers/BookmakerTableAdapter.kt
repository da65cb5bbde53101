/*
 * Shows a table of bet rows under one fixed header, where position 0 is the header and each later
 * position p shows items[p - 1]. getItemViewType picks the type, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills only the row holders, since the header has no data.
 */
package by.drarito.life.screens.interactive.bookmakers

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import by.drarito.life.R
import by.drarito.life.models.interacive.BetModel

import com.squareup.picasso.Picasso

import java.util.ArrayList

class BookmakerTableAdapter(private val items: ArrayList<BetModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val TYPE_HEADER = 1
    val TYPE_ROW = 2

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_HEADER)
            return BookmakerTableHeaderViewHolder(
                LayoutInflater.from(viewGroup.context).inflate(R.layout.item_bets_header, viewGroup, false)
            )
        return BookmakerItemViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(R.layout.item_bets_list, viewGroup, false)
        )
    }

    // One extra row for the header
    override fun getItemCount(): Int = items.size + 1

    /**
     * The header at position 0 is skipped. The cast holds because every other position is
     * TYPE_ROW, so position 3 binds items[2].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position > 0)
            (holder as BookmakerItemViewHolder).bind(items[position - 1])
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0)
            return TYPE_HEADER
        return TYPE_ROW
    }

    class BookmakerTableHeaderViewHolder(view: View): RecyclerView.ViewHolder(view) {

    }

    class BookmakerItemViewHolder(view: View): RecyclerView.ViewHolder(view) {

        var logo = view.findViewById<ImageView>(R.id.logo)
        var firstTeamCoef = view.findViewById<TextView>(R.id.firstTeamCoef)
        var secondTeamCoef = view.findViewById<TextView>(R.id.secondTeamCoef)
        var standoff = view.findViewById<TextView>(R.id.standoffCoef)

        /**
         * Picasso loads the logo into the ImageView asynchronously. The text fields use safe
         * calls, so a view id missing from the layout leaves that field unset instead of throwing.
         */
        fun bind(item: BetModel) {
            Picasso.get().load(item.logo).into(logo)
            firstTeamCoef?.text = item.firstTeamCoef
            secondTeamCoef?.text = item.secondTeamCoef
            standoff?.text = item.standOff
        }

    }

}
