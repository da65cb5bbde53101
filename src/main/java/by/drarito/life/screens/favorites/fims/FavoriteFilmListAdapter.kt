/*
 * Shows favourite films as rows with a poster, title and year, plus genre, producer and rating,
 * each hidden when its value is null or empty. After each text is set, the shared links list makes
 * the label words in that text bold and dark. Taps on a row and on its delete icon go to the two
 * listeners the owner passes in. Once a delete succeeds, the owner calls removeItemAtPosition,
 * which removes the film from the same list the adapter displays and animates the removal.
 */
package by.drarito.life.screens.favorites.fims

import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import by.drarito.life.R
import by.drarito.life.base.ListItemClickListener
import by.drarito.life.base.ListItemClickListenerWithPosition
import by.drarito.life.models.films.FilmsResponse
import by.drarito.life.screens.films.list.FilmsListAdapter
import com.klinker.android.link_builder.Link
import com.klinker.android.link_builder.LinkBuilder
import com.squareup.picasso.Picasso

class FavoriteFilmListAdapter(private val items: ArrayList<FilmsResponse.Film>,
                              private val listItemClickListener: ListItemClickListener<FilmsResponse.Film>,
                              private val deleteFavoriteListener : ListItemClickListenerWithPosition<FilmsResponse.Film>) :
    RecyclerView.Adapter<FavoriteFilmListAdapter.FavoriteFilmViewHolder>() {

    /**
     * Built once in init and reused on every bind; a label is styled only where its exact text
     * appears in the bound string.
     */
    val links: ArrayList<Link> = ArrayList()
    init {
        links.add(
            buildBoldLink("Год:")
        )
        links.add(
            buildBoldLink("Страна:")
        )
        links.add(
            buildBoldLink("Жанр:")
        )
        links.add(
            buildBoldLink("Режиссер:")
        )
    }

    /**
     * The word stays plain text, not a clickable-looking link: no underline, a fixed dark colour,
     * and bold.
     */
    fun buildBoldLink(text: String): Link{
        return Link(text)
            .setUnderlined(false)
            .setTextColor(Color.parseColor("#212121"))
            .setBold(true)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteFilmViewHolder {
        return FavoriteFilmViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_film_favorite, parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * -1 is the fragment's value for "no pending delete", so it is skipped; any other position
     * must be inside items. Removing from items before notifyItemRemoved keeps getItemCount in
     * step with what the RecyclerView is told.
     */
    fun removeItemAtPosition(position :Int){
        if (position != -1) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    override fun onBindViewHolder(holder: FavoriteFilmViewHolder, position: Int) {
        val film: FilmsResponse.Film = items[holder.adapterPosition]

        try {
            Picasso.get()
                .load(film.image)
                .into(holder.photo)
        } catch (e: Exception) {
            // An empty path throws; a null path clears the picture a recycled row still shows
            Picasso.get().load(null as String?).into(holder.photo)
        }
        holder.filmName.text = film.title
        // The year line is never hidden, unlike genre, producer and rating, and gets its bold
        // label right after its text is set.
        holder.filmYear.text = holder.itemView.context.getString(R.string.year_pattern, film.year)

        LinkBuilder.on(holder.filmYear)
            .addLinks(links)
            .build()

        // Visibility is set in both branches because holders are recycled: a row hidden for one
        // film must be shown again for the next film that has a genre.
        if (film.genre.isNullOrEmpty()) {
            holder.filmGenre.visibility = View.GONE
        } else {
            holder.filmGenre.visibility = View.VISIBLE
            holder.filmGenre.text = holder.itemView.context.getString(R.string.genre_pattern, film.genre)
            LinkBuilder.on(holder.filmGenre)
                .addLinks(links)
                .build()
        }

        if (film.producer.isNullOrEmpty()) {
            holder.filmProducer.visibility = View.GONE
        } else {
            holder.filmProducer.visibility = View.VISIBLE
            holder.filmProducer.text = holder.itemView.context.getString(R.string.producer_pattern, film.producer)
            LinkBuilder.on(holder.filmProducer)
                .addLinks(links)
                .build()
        }

        // Hides the whole ratingGroup, not only the filmRating text.
        if (film.rating.isNullOrEmpty()) {
            holder.ratingGroup.visibility = View.GONE
        } else {
            holder.ratingGroup.visibility = View.VISIBLE
            holder.filmRating.text = film.rating
        }

        // The position is read when the click happens, not at bind time, so it still matches the
        // item after earlier rows were removed. A row that is being removed has no position, and
        // its taps are ignored.
        holder.itemView.setOnClickListener {
            if (holder.adapterPosition != RecyclerView.NO_POSITION)
                listItemClickListener.onItemClick(items[holder.adapterPosition])
        }

        holder.icDelete.setOnClickListener {
            if (holder.adapterPosition != RecyclerView.NO_POSITION)
                // The position goes along with the film so the fragment can remember which row to
                // remove when the delete result arrives.
                deleteFavoriteListener.onItemClick(items[holder.adapterPosition], holder.adapterPosition)
        }
    }

    /**
     * Reuses the film list's row holder and its fields, adding only the delete icon, which
     * item_film_favorite must contain.
     */
    class FavoriteFilmViewHolder(view : View) : FilmsListAdapter.FilmItemViewHolder(view){
        val icDelete: ImageView = view.findViewById(R.id.ic_delete)
    }
}
