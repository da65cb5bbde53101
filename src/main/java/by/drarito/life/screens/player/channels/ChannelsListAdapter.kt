/*
 * Shows a list of channels, each row with a title, a logo loaded by Picasso and a frame overlay,
 * and keeps at most one channel marked as selected through its isChecked flag. The adapter tracks
 * the selected index itself. A click on a different row first reports the channel to the listener,
 * then moves the checked flag and rebinds only the two affected rows.
 */
package by.drarito.life.screens.player.channels

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import by.drarito.life.R
import by.drarito.life.base.ListItemClickListener
import by.drarito.life.models.channels.ChannelResponse

import com.squareup.picasso.Picasso

class ChannelsListAdapter(private val items: ArrayList<ChannelResponse.Channel>, private val clickListener: ListItemClickListener<ChannelResponse.Channel>) :
        RecyclerView.Adapter<ChannelsListAdapter.ChannelLiveItemViewHolder>() {
    private var lasetSelectedPosition = items.indexOfFirst { it.isChecked }
    /**
     * Gives an empty string while no index is selected, otherwise the selected channel's title.
     */
    val selectedItemTitle get() = if (lasetSelectedPosition == -1) "" else items[lasetSelectedPosition].title

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelLiveItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_live_channel, parent, false)
        return ChannelLiveItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ChannelLiveItemViewHolder, position: Int) {
        holder.name.text = items[position].title
        Picasso.get().load(items[position].image).into(holder.logo)
        // The overlay frame is hidden only on the checked row, which marks the selection.
        holder.frameView.visibility = if (items[position].isChecked) View.GONE else View.VISIBLE
        // The selected index starts at the checked item, or -1 with none, and follows the checked
        // flag while binding.
        if (items[position].isChecked) {
            lasetSelectedPosition = position
        }
        // A click on the row already selected does nothing. The listener gets the item before its
        // isChecked flag is set.
        holder.itemView.setOnClickListener {
            if (lasetSelectedPosition != position) {
                clickListener.onItemClick(items[position])
                recreateListAfterClick(position)
            }

        }
    }

    /**
     * Example: with index 2 selected and row 5 clicked, item 2 is unchecked and rebound, then item
     * 5 is checked and rebound, and the index becomes 5.
     */
    private fun recreateListAfterClick(position: Int) {
        // -1 means no channel has been selected yet
        if (lasetSelectedPosition != -1) {
            items[lasetSelectedPosition].isChecked = false
            notifyItemChanged(lasetSelectedPosition)
        }
        items[position].isChecked = true
        notifyItemChanged(position)
        lasetSelectedPosition = position
    }

    /**
     * Looks up the row's views once when the row is inflated, so binding can reuse them.
     */
    class ChannelLiveItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val logo: ImageView = view.findViewById(R.id.channel_logo)
        val name: TextView = view.findViewById(R.id.channel_name)
        val frameView: View = view.findViewById(R.id.frame_layout)
    }
}
