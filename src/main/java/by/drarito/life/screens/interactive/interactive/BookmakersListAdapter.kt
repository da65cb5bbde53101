/*
 * Lists bookmakers as simple rows. Each row inflates the bet layout, shows the bookmaker's text
 * and loads its logo through Picasso. Holders look up their views once, so binding only assigns
 * content.
 */
package by.drarito.life.screens.interactive.interactive

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import by.drarito.life.R
import by.drarito.life.models.interacive.Bookmaker

import com.squareup.picasso.Picasso

import java.util.ArrayList

class BookmakersListAdapter(
    private val items: ArrayList<Bookmaker>
) : RecyclerView.Adapter<BookmakersListAdapter.BookmakerPredictionItemViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookmakerPredictionItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_make_bet, parent, false)
        return BookmakerPredictionItemViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    /**
     * A recycled holder is rebound by overwriting its text and starting a new logo load for this
     * position into the same ImageView.
     */
    override fun onBindViewHolder(holder: BookmakerPredictionItemViewHolder, position: Int) {
       holder.text?.text = items[position].text
        Picasso.get().load(items[position].logo).into(holder.logo)
    }

    /**
     * Caches the view lookups for one row. The lookups may yield null, hence the safe call on text
     * when binding.
     */
    class BookmakerPredictionItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

       var logo = view.findViewById<ImageView>(R.id.logo)
        var text = view.findViewById<TextView>(R.id.text)
        var button = view.findViewById<Button>(R.id.buttonMake)
    }
}
