/*
 * Binds channels to the rows of a RecyclerView. Each row shows the channel's image loaded by
 * Picasso, its start time formatted by DateUtils and its name. A tap passes the row's channel to
 * the listener. The list is fixed when the adapter is built, and the fragment makes a new adapter
 * for each successful load instead of changing the items.
 */
package by.drarito.life.screens.entertainment

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import by.drarito.life.R
import by.drarito.life.base.ListItemClickListener
import by.drarito.life.models.entertainment.EntertainmentResponse
import by.drarito.life.utils.DateUtils

import com.squareup.picasso.Picasso

class EntertainmetListAdapter(
        private val items: ArrayList<EntertainmentResponse.Channel>,
        private val listItemClickListener: ListItemClickListener<EntertainmentResponse.Channel>
) : RecyclerView.Adapter<EntertainmetListAdapter.EntertainmentItemListViewHolder>() {

    /**
     * Each holder looks up its views once, and they are reused as rows are recycled.
     */
    class EntertainmentItemListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val photo = view.findViewById(R.id.photo) as ImageView
        val startTime = view.findViewById(R.id.start_time) as TextView
        val programName = view.findViewById(R.id.name) as TextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EntertainmentItemListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_entertainment, parent, false)
        return EntertainmentItemListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: EntertainmentItemListViewHolder, position: Int) {
        // The listener captures the position at bind time; that position stays correct only
        // because this adapter never adds, removes or moves items.
        holder.itemView.setOnClickListener {
            listItemClickListener.onItemClick(items.get(position))
        }

        val channel = items.get(position)
        // Picasso ties the request to the target view, so a recycled holder drops any earlier load
        // into the same ImageView.
        Picasso.get().load(channel.image).into(holder.photo)
        holder.startTime.text = DateUtils.getShortTime(channel.date)
        holder.programName.text = channel.name
    }

}
