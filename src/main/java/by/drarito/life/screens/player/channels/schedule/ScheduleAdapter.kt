/*
 * Binds a list of EPG schedule entries into rows that show a status icon and the text "start time
 * + title", and forwards each row tap to the supplied listener with the tapped item and its
 * position. Each row's icon and text colour come from the entry's current, archived and
 * notification flags. The adapter reads the public items list directly for both the count and each
 * bind.
 */
package by.drarito.life.screens.player.channels.schedule

import android.annotation.SuppressLint
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import by.drarito.life.R
import by.drarito.life.base.ListItemClickListenerWithPosition
import by.drarito.life.models.channels.EpgResponse.EpgItem
import by.drarito.life.utils.DateUtils

class ScheduleAdapter(
    val items: ArrayList<EpgItem>,
    private val clickListener: ListItemClickListenerWithPosition<EpgItem>
) : RecyclerView.Adapter<ScheduleAdapter.ScheduleItemViewHolder>() {
    class ScheduleItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.icon)
        val text: TextView = view.findViewById(R.id.text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleItemViewHolder {
       val view = LayoutInflater.from(parent.context).inflate(R.layout.item_schedule,parent, false)
        return ScheduleItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ScheduleItemViewHolder, position: Int) {
        val item = items[position]
        // The when picks the first branch that matches, so current outranks archived, and archived
        // outranks notification. For example, current=1 with notification=1 shows the play icon.
        // If no branch matches, for instance when notification is neither 0 nor 1, no icon is set
        // during this bind.
        when {
            item.current == 1 -> holder.icon.setImageResource(R.drawable.ic_current_play)
            item.archived == 1 -> holder.icon.setImageResource(R.drawable.ic_schedule)
            item.notification == 0 -> holder.icon.setImageResource(R.drawable.ic_alarm_inactive)
            item.notification == 1 -> holder.icon.setImageResource(R.drawable.ic_alarm_active)
        }


        // The text colour follows the first two icon branches. Only entries that are neither
        // current nor archived get the unselected colour; current or archived entries are white.
        if (item.current != 1 && item.archived != 1) {
            holder.text.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.unselected_schedule_color))
        } else {
            holder.text.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.white))
        }
        holder.text.text = "${DateUtils.getShortTime(item.startTime)} ${item.title}"
        // adapterPosition is read when the tap happens rather than captured at bind time, so the
        // listener gets the holder's position at the moment of the click.
        holder.itemView.setOnClickListener {
            clickListener.onItemClick(item, holder.adapterPosition)
        }
    }

}
