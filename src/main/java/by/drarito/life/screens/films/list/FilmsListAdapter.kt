/*
 * Shows films in a RecyclerView, one item_film row per FilmsResponse.Film. addItems either
 * replaces or extends the items list, then refreshes every row. Binding fills the poster, title,
 * year, genre, producer and rating, and hides the optional fields when they have no value. The
 * fixed labels in links are shown bold and dark through LinkBuilder. Tapping a row passes its film
 * to the listener given to the constructor.
 */
package by.drarito.life.screens.films.list

import android.graphics.Color
import android.support.constraint.Group
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import by.drarito.life.R
import by.drarito.life.base.ListItemClickListener
import by.drarito.life.models.films.FilmsResponse

import com.klinker.android.link_builder.Link
import com.klinker.android.link_builder.LinkBuilder
import com.squareup.picasso.Picasso

class FilmsListAdapter(private val listItemClickListener: ListItemClickListener<FilmsResponse.Film>) : RecyclerView.Adapter<FilmsListAdapter.FilmItemViewHolder>() {

    val items = arrayListOf<FilmsResponse.Film>()

    /**
     * These are the label prefixes that LinkBuilder styles in the year, genre and producer texts.
     * A label is styled only where its exact text appears in the formatted string.
     */
    val links = arrayListOf<Link>(
        buildBoldLink("Год:"),
        buildBoldLink("Страна:"),
        buildBoldLink("Жанр:"),
        buildBoldLink("Режиссер:"))

    fun buildBoldLink(text: String): Link =
        Link(text).setUnderlined(false).setTextColor(Color.parseColor("#212121")).setBold(true)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FilmItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_film, parent, false))

    /**
     * Passing true replaces the list, and false appends to it. For example, 20 items plus 20 new
     * films gives 40 rows. notifyDataSetChanged rebinds all rows in either case.
     */
    fun addItems(isNeedClearList: Boolean, films: ArrayList<FilmsResponse.Film>) {
        if (isNeedClearList) items.clear()
        items.addAll(films)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: FilmItemViewHolder, position: Int) {
        val film = items[position]
        try {
            // Exceptions thrown while starting the Picasso load are ignored, so a bad image value
            // does not stop the rest of the row from binding.
            Picasso.get().load(film.image).into(holder.photo)
        } catch (ignore: Exception) { }
        holder.filmName.text = film.title

        holder.itemView.apply {

            holder.filmYear.text = holder.itemView.context.getString(R.string.year_pattern, film.year)
            LinkBuilder.on(holder.filmYear).addLinks(links).build()


            // Rows are recycled, so each branch sets the visibility explicitly rather than relying
            // on the view's previous state.
            if (film.genre.isNullOrEmpty()) {
                holder.filmGenre.visibility = View.GONE
            } else {
                holder.filmGenre.visibility = View.VISIBLE
                holder.filmGenre.text = holder.itemView.context.getString(R.string.genre_pattern, film.genre)
                LinkBuilder.on(holder.filmGenre).addLinks(links).build()
            }


            if (film.producer.isNullOrEmpty()) {
                holder.filmProducer.visibility = View.GONE
            } else {
                holder.filmProducer.visibility = View.VISIBLE
                holder.filmProducer.text = holder.itemView.context.getString(R.string.producer_pattern, film.producer)
                LinkBuilder.on(holder.filmProducer).addLinks(links).build()
            }

            // The rating row shows only for a non-empty value that parses to a non-zero number.
            // For example, "7.2" shows and "0.0" hides.
            if (!film.rating.isNullOrEmpty() && film.rating.toFloat() != 0f) {
                holder.ratingGroup.visibility = View.VISIBLE
                holder.filmRating.text = film.rating
            } else {
                holder.ratingGroup.visibility = View.GONE
            }


            setOnClickListener {
                // position is captured when the row is bound, and the click reads items at that
                // index.
                listItemClickListener.onItemClick(items[position])
            }
        }
    }

    /**
     * Looks up the row's child views once per holder, so each bind reuses them instead of
     * searching the view tree again.
     */
    open class FilmItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var photo: ImageView = view.findViewById(R.id.photo)
        var filmName: TextView = view.findViewById(R.id.title)
        var filmYear: TextView = view.findViewById(R.id.year_text)
        var filmGenre: TextView = view.findViewById(R.id.genre_text)
        var filmProducer: TextView = view.findViewById(R.id.producer_text)
        var filmRating: TextView = view.findViewById(R.id.rating)
        var ratingGroup: Group = view.findViewById(R.id.rating_group)
    }
}
