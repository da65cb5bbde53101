/*
 * Shows voting results as a read-only grid with no selection or click handling. Each non-empty
 * item gets its photo, name, an optional role line and its count, shown both as percentage text
 * and as progress-bar progress. Items flagged isEmpty are hidden. Every visibility the bind can
 * change is reset on each bind, so recycled holders never keep another item's state.
 */
package by.drarito.life.screens.interactive.voting

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import by.drarito.life.R
import by.drarito.life.models.interacive.InteractiveVotingItem

import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList

class InteractiveVotingResultsAdapter(
    private val items: ArrayList<InteractiveVotingItem>
) : RecyclerView.Adapter<InteractiveVotingResultsAdapter.VoteResultItemViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoteResultItemViewHolder {
        return VoteResultItemViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_vote_option_grid_result,
                parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: VoteResultItemViewHolder, position: Int) {
        // The early return leaves the old contents in place, but they stay unseen while the row is
        // GONE.
        if (items[position].isEmpty) {
            holder.itemView.visibility = View.GONE
            return
        }
        // Set back to VISIBLE because a holder last used for an empty item would otherwise stay
        // hidden.
        holder.itemView.visibility = View.VISIBLE
        holder.percentsView!!.visibility = View.VISIBLE
        // count is used as-is as a percentage, with no conversion from vote totals here: a count
        // of 42 gives the text "42%" and progress 42.
        holder.progressText!!.text = "${items[position].count}%"
        holder.progressBar!!.progress = items[position].count
        // A null path clears the photo a recycled holder still shows and cancels its load.
        if (!items[position].image.isNullOrEmpty()) {
            Picasso.get().load(items[position].image).into(holder.photo)} else Picasso.get().load(null as String?).into(holder.photo)
        holder.name!!.text = items[position].name
        // A null or empty role hides the description line. The else branch shows it again, since a
        // recycled holder may have hidden it.
        if (items[position].role.isNullOrEmpty()) {
            holder.description!!.visibility = View.GONE

        } else {
            holder.description!!.visibility = View.VISIBLE
            holder.description!!.text = items[position].role
        }
    }

    class VoteResultItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var photo: CircleImageView? = view.findViewById(R.id.photo)
        var name: TextView? = view.findViewById(R.id.name)
        var description: TextView? = view.findViewById(R.id.description)
        var progressBar: ProgressBar? = view.findViewById(R.id.progressBar)
        var progressText: TextView? = view.findViewById(R.id.progressText)
        var percentsView: View? = view.findViewById(R.id.percentsLayout)

    }
}
