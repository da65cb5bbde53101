/*
 * Shows a list of series items, each with its name and a photo loaded by Picasso, and passes the
 * tapped item to the given click listener.
 */
package by.drarito.life.screens.films.details

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import by.drarito.life.R
import by.drarito.life.base.ListItemClickListener
import by.drarito.life.models.films.SeriesModel

import com.squareup.picasso.Picasso

class SeriesListAdapter(
    private val items: ArrayList<SeriesModel>,
    private val clickListener: ListItemClickListener<SeriesModel>
) : RecyclerView.Adapter<SeriesListAdapter.SeriesItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SeriesItemViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_series,
            parent,
            false
        )
    )

    override fun getItemCount(): Int = items.size

    /**
     * The click handler reads items[position] with the position captured at bind time, so it
     * reports the item that was shown when the row was last bound.
     */
    override fun onBindViewHolder(holder: SeriesItemViewHolder, position: Int) {
        holder.name.text = items[position].name
        Picasso.get().load(items[position].photo).into(holder.photo)

        holder.itemView.setOnClickListener {
            clickListener.onItemClick(items[position])
        }
    }

    /**
     * Looks up the name and photo views once per holder, so binding does not search the layout
     * each time.
     */
    class SeriesItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.name)
        val photo: ImageView = view.findViewById(R.id.photo)
    }
}
