/*
 * Shows a list of EventProcess items in a RecyclerView, with one of four row layouts per item.
 * getItemViewType turns each item into a view type: separators and empty entries by their type,
 * and all other items by their viewType team, LEFT or right. onCreateViewHolder inflates the
 * layout for that type. onBindViewHolder then sets the text and image on left and right rows, or
 * the part name on separators. Empty rows are inflated but never bound.
 */
package by.drarito.life.screens.interactive.process

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import by.drarito.life.R
import by.drarito.life.models.interacive.EventProcess

import com.squareup.picasso.Picasso

import java.util.ArrayList

class EventProcessAdapter(private val items: ArrayList<EventProcess>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These view type codes are produced by getItemViewType and switched on in onCreateViewHolder
     * and onBindViewHolder, so they must stay distinct.
     */
    val TYPE_LEFT = 1
    val TYPE_RIGHT = 2
    val TYPE_SEPARATOR = 3
    val TYPE_EMPTY = 4

    /**
     * TYPE_EMPTY, and any unknown code, falls to the else branch. That branch gives the empty
     * layout an EventProcessItemViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TYPE_LEFT -> EventProcessItemViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_event_proccess_left, parent, false
                )
            )
            TYPE_RIGHT -> EventProcessItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.item_event_process_right,
                        parent,
                        false
                    )
            )
            TYPE_SEPARATOR -> SeparatorItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.item_process_separator,
                        parent,
                        false
                    )
            )
            else -> EventProcessItemViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_empty_process, parent, false
            )
        )
        }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is worked out again from the position. Each cast below holds because
        // onCreateViewHolder built the holder class that matches this type.
        val type = getItemViewType(position)
        if (type == TYPE_RIGHT || type == TYPE_LEFT) {
            setEventData(holder as EventProcessItemViewHolder, items.get(position))
        } else if (type == TYPE_SEPARATOR) {
            setSeparatorData(holder as SeparatorItemViewHolder, items.get(position))
        }
    }

    fun setSeparatorData(holder: SeparatorItemViewHolder, item: EventProcess) {
        // If the layout has no R.id.text view, text is null and the row is left blank.
        holder.text?.let {
            it.text = item.partName
        }
    }

    fun setEventData(holder: EventProcessItemViewHolder, item: EventProcess) {
        holder.text?.let {
            it.text = item.text
        }
        // Picasso loads the image asynchronously into the row's ImageView.
        Picasso.get().load(item.image).into(holder.image)
    }

    /**
     * The order of checks matters. SEPARATOR and EMPTY are tested first, so a separator's team is
     * ignored. Any item whose viewType is not LEFT becomes TYPE_RIGHT.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position].type == EventProcess.Type.SEPARATOR)
            TYPE_SEPARATOR
        else if (items[position].type == EventProcess.Type.EMPTY)
            TYPE_EMPTY
        else if (items[position].viewType == EventProcess.Team.LEFT)
            TYPE_LEFT
        else {
            TYPE_RIGHT
        }
    }

    class EventProcessItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var text: TextView? = view.findViewById(R.id.text)
        var image: ImageView? = view.findViewById(R.id.image)
    }
    class EmptyItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    class SeparatorItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var text: TextView? = view.findViewById(R.id.text)
    }
}
