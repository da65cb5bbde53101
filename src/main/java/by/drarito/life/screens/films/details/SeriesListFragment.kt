/*
 * Shows one season's episodes in a three-column grid and opens the player for a tapped episode.
 * newInstance packs the episode count, photo URL, film URL, season and serial id into the
 * arguments. onViewCreated reads them back, builds one list item per episode and wires the click
 * to PlayerFilmActivity.showForFilm.
 */
package by.drarito.life.screens.films.details

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import by.drarito.life.R
import by.drarito.life.base.BaseFragment
import by.drarito.life.base.ListItemClickListener
import by.drarito.life.models.films.SeriesModel
import by.drarito.life.screens.player.PlayerFilmActivity

class SeriesListFragment : BaseFragment() {
    companion object {
        fun newInstance(
            seriesCount: Int,
            photoUrl: String,
            filmUrl: String,
            season: Int,
            id: Int

        ) =
            SeriesListFragment().apply {
                // The episode count is stored under the key "id" and the photo URL under "url".
                // onViewCreated reads the same literal keys, so both sides must change together.
                val bundle = Bundle()
                bundle.putInt("id", seriesCount)
                bundle.putString("url", photoUrl)
                bundle.putString(FILM_URL_ARGUMENT, filmUrl)
                bundle.putInt(SEASON_ARGUMENT, season)
                bundle.putInt(SERIAL_ID, id)
                arguments = bundle
            }

        const val FILM_URL_ARGUMENT = "FILM_URL"

        const val SERIAL_ID = "SERIAL_ID"

        const val SEASON_ARGUMENT = "SEASON"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragmen_series_list, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val url = arguments?.getString("url")
        // A missing count gives 0, so the loop below adds nothing. url!! is only evaluated inside
        // the loop, so a missing photo URL fails only when there is at least one episode. Null
        // arguments make this line throw.
        val id = arguments?.getInt("id", 0)!!
        val items = arrayListOf<SeriesModel>()

        // Episodes are numbered from 1. For example, a count of 3 gives "Серия 1" to "Серия 3",
        // all with the same photo.
        for (i in 1..id) {
            items.add(SeriesModel("Серия $i", url!!))
        }

        // this.view is the view just created, the same one passed in as view.
        with(this.view!!.findViewById<RecyclerView>(R.id.list)) {
            layoutManager = GridLayoutManager(context, 3)
            isNestedScrollingEnabled = false
            adapter = SeriesListAdapter(items, object : ListItemClickListener<SeriesModel> {
                override fun onItemClick(item: SeriesModel) {
                    // The URL is the film URL, then the clicked episode's number (its place in the
                    // list, from 1), then "&Season=" and the season (default 1). For example, episode
                    // 3 of season 2 gives "<filmUrl>3&Season=2". The serial id defaults to 1.
                    PlayerFilmActivity.showForFilm(
                        context,
                        "${arguments?.getString(FILM_URL_ARGUMENT)!!}${items.indexOf(item) + 1}&Season=${arguments?.getInt(
                            SEASON_ARGUMENT,
                            1
                        )!!}",
                        PlayerFilmActivity.Source.FILM, arguments?.getInt(SERIAL_ID, 1)!!
                    )
                }
            })
        }
    }
}
