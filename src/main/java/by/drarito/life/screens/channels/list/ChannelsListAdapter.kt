/*
 * Shows channels in a RecyclerView, one row per channel with its title and a logo image loaded by
 * Picasso. Rows are inflated from item_channel and bound by position from the supplied list. A tap
 * on a row passes that channel to the click listener.
 */
package by.drarito.life.screens.channels.list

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

class ChannelsListAdapter(
        private val items: ArrayList<ChannelResponse.Channel>,
        private val clickListener: ListItemClickListener<ChannelResponse.Channel>
) : RecyclerView.Adapter<ChannelsListAdapter.ChannelItemViewHolder>() {
    class ChannelItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.channel_name)
        val photo: ImageView = view.findViewById(R.id.channel_logo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelItemViewHolder {
        return ChannelItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_channel, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Each bind sets the title, replaces the row's click listener and starts a Picasso load of the
     * channel's image into the logo view, so a recycled row shows the new channel's data.
     */
    override fun onBindViewHolder(holder: ChannelItemViewHolder, position: Int) {
        holder.title.text = items[position].title
        holder.itemView.setOnClickListener {
            clickListener.onItemClick(items[position])
        }
        Picasso.get().load(items[position].image).into(holder.photo)
    }
}
