/*
 * A RecyclerView adapter for the favorite channels. Each row shows a logo loaded with Picasso and
 * a title, and routes two taps to the fragment's listeners: the whole row opens the channel, and
 * the delete icon requests removal. The adapter owns the mutable list, which shrinks only when the
 * fragment calls removeItemAtPosition after a successful delete.
 */
package by.drarito.life.screens.favorites.channels

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import by.drarito.life.R
import by.drarito.life.base.ListItemClickListener
import by.drarito.life.base.ListItemClickListenerWithPosition
import by.drarito.life.models.channels.ChannelResponse
import com.squareup.picasso.Picasso

class FavoriteChannelsListAdapter(private val items: ArrayList<ChannelResponse.Channel>,
                                  private val listItemClickListener: ListItemClickListener<ChannelResponse.Channel>,
                                  private val deleteFavoriteListener: ListItemClickListenerWithPosition<ChannelResponse.Channel>
) : RecyclerView.Adapter<FavoriteChannelsListAdapter.FavoriteChannelItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteChannelItemViewHolder {
        return FavoriteChannelItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_favorite_cnannel, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: FavoriteChannelItemViewHolder, position: Int) {

        // The holder's current adapter position is used as the index into items.
        val simpleChannel: ChannelResponse.Channel = items[holder.adapterPosition]

        // Picasso loads the logo asynchronously. A new load into a recycled holder's ImageView
        // replaces the earlier request for that view.
        Picasso.get()
            .load(simpleChannel.image)
            .into(holder.logoImage)

        holder.nameText.text = simpleChannel.title

        // The position is read when the click happens, not at bind time. After notifyItemRemoved
        // shifts rows, each row still reports its current index without being rebound. A row that
        // is being removed has no position, and its taps are ignored.
        holder.icDelete.setOnClickListener { if (holder.adapterPosition != RecyclerView.NO_POSITION) deleteFavoriteListener.onItemClick(items[holder.adapterPosition], holder.adapterPosition) }

        // A row tap passes only the channel; the delete icon also passes its position.
        holder.itemView.setOnClickListener { if (holder.adapterPosition != RecyclerView.NO_POSITION) listItemClickListener.onItemClick(items[holder.adapterPosition]) }

    }

    /**
     * Removes the row from the backing list and notifies only that index. For example, removing
     * index 1 from three items leaves the old index 2 at index 1, and the click handlers then
     * report 1 for it. NO_POSITION is ignored, which is the case when no deletion is pending.
     */
    fun removeItemAtPosition(position: Int) {
        if(position != RecyclerView.NO_POSITION) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Looks up the logo, delete icon and name views once when the holder is created, and reuses
     * them for every bind.
     */
    class FavoriteChannelItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var logoImage: ImageView = view.findViewById(R.id.photo)
        var icDelete: ImageView = view.findViewById(R.id.ic_delete)
        var nameText: TextView = view.findViewById(R.id.name)
    }
}
