/*
 * Backs a grid of voting options where at most one option is selected at a time.
 * lastSelectedPosition holds the chosen index, and each item's isSelected flag sets the button
 * background in onBindViewHolder. A click first tells the outer listener, then moves the
 * selection, redrawing the old and new rows with notifyItemChanged. Items flagged isEmpty are
 * hidden and take no clicks.
 */
package by.drarito.life.screens.interactive.voting

import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import by.drarito.life.R
import by.drarito.life.models.interacive.InteractiveVotingItem

import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList

class InteractiveVotingListAdapter(
    private val items: ArrayList<InteractiveVotingItem>,
    private val clickListener: View.OnClickListener
) : RecyclerView.Adapter<InteractiveVotingListAdapter.VoteSelectableOptionsItemViewHolder>() {

    /**
     * -1 means nothing has been chosen yet; otherwise it is the index of the one item whose
     * isSelected is true.
     */
    var lastSelectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoteSelectableOptionsItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_vote_option_grid, parent, false)
        return VoteSelectableOptionsItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Call only after a selection exists: with lastSelectedPosition at -1, items[-1] throws
     * IndexOutOfBoundsException.
     */
    fun getSelectedItem(): InteractiveVotingItem {
        return items[lastSelectedPosition]
    }


    override fun onBindViewHolder(holder: VoteSelectableOptionsItemViewHolder, position: Int) {
        if (items[position].isEmpty) {
            holder.itemView.visibility = View.GONE
            // A recycled holder may still carry the click listener of a visible item, so it is
            // removed to keep hidden slots inert.
            holder.itemView.setOnClickListener(null)
            return
        }
        holder.itemView.visibility = View.VISIBLE
        // A null path clears the photo a recycled holder still shows and cancels its load.
        if (!items[position].image.isNullOrEmpty())
            Picasso.get().load(items[position].image).into(holder.photo)
        else Picasso.get().load(null as String?).into(holder.photo)
        // Both branches set a background so a recycled holder never keeps the previous item's
        // selection look.
        if (items[position].isSelected)
            holder.isSelectedImage!!.setBackgroundResource(R.drawable.play_button_bg)
        else
            holder.isSelectedImage!!.setBackgroundResource(R.drawable.unselected_vote_button_bg)
        holder.name?.text = items[position].name
        holder.description?.text = items[position].role
        // The lambda captures the bound position; notifyItemChanged rebinds the row, which
        // attaches a fresh listener.
        holder.itemView.setOnClickListener { onItemClick(position) }
    }

    /**
     * The listener is called with a null view before the selection changes, so it fires even when
     * the same item is tapped again. Example: with 2 selected, tapping 5 clears item 2, redraws
     * it, sets item 5 and redraws it, leaving lastSelectedPosition at 5.
     */
    fun onItemClick(position: Int) {
        clickListener.onClick(null)
        if (lastSelectedPosition == -1) {
            items[position].isSelected = true
            notifyItemChanged(position)
            lastSelectedPosition = position
        } else {
            // Tapping the selected item again changes nothing, so a selection cannot be turned
            // off.
            if (lastSelectedPosition == position) return
            items[lastSelectedPosition].isSelected = false
            notifyItemChanged(lastSelectedPosition)
            lastSelectedPosition = position
            items[lastSelectedPosition].isSelected = true
            notifyItemChanged(lastSelectedPosition)
        }

    }

    class VoteSelectableOptionsItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var photo: CircleImageView? =
            view.findViewById(R.id.photo)
        var name: TextView? = view.findViewById(R.id.name)
        var description: TextView? = view.findViewById(R.id.description)
        var isSelectedImage: AppCompatImageView? = view.findViewById(R.id.isSelectedImage)

    }


}
