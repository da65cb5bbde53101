/*
 * Shows a list of notification entries, one row per EpgResponse.EpgItem, each with an image loaded
 * through Picasso, a start time formatted by DateUtils and a title. The delete icon does not
 * remove anything itself: it hands the item and its current position to the listener. The caller
 * removes the row later by calling removeItem, which mutates the same items list the adapter was
 * built with and tells RecyclerView which row went away.
 */
package by.drarito.life.screens.account.settings

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import by.drarito.life.R
import by.drarito.life.base.ListItemClickListenerWithPosition
import by.drarito.life.models.channels.EpgResponse
import by.drarito.life.utils.DateUtils

import com.squareup.picasso.Picasso

/**
 * items is the caller's list itself, so removals here are visible to whoever passed it in.
 */
class NotificationsListAdapter(val items: ArrayList<EpgResponse.EpgItem>,
                               val listItemClickListener: ListItemClickListenerWithPosition<EpgResponse.EpgItem>) :
        RecyclerView.Adapter<NotificationsListAdapter.EntertainmentItemListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EntertainmentItemListViewHolder =
            EntertainmentItemListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false))

    override fun getItemCount(): Int = items.size

    fun removeItem(position: Int) {
        // -1 means no pending deletion is recorded, so the call is a no-op instead of an
        // out-of-range removal.
        if (position != -1) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    override fun onBindViewHolder(holder: EntertainmentItemListViewHolder, position: Int) {
        with(holder) {
            icDelete.setOnClickListener {
                // Reads adapterPosition when clicked rather than the position captured at bind
                // time, so rows shifted up by earlier removals report their current index.
                listItemClickListener.onItemClick(items[adapterPosition], adapterPosition)
            }
            items[position].run {
                Picasso.get().load(image).into(photo)
                startTimeText.text = DateUtils.getShortTime(startTime)
                programName.text = title
            }
        }
    }

    class EntertainmentItemListViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val photo: ImageView = view.findViewById(R.id.photo)

        val icDelete: ImageView = view.findViewById(R.id.ic_delete)

        val startTimeText: TextView = view.findViewById(R.id.start_time)

        val programName: TextView = view.findViewById(R.id.name)

    }
}
