/*
 * Shows one film's details: it asks the view model to load the film whose id is stored in the
 * fragment arguments, then fills the views from the first film in the response. When the film has
 * seasons, each one becomes a tab holding a list of series in a view pager; otherwise the play
 * button opens the player for the film. The favorite state lives in isFavoriteLiveData. The loaded
 * film seeds it, and the add and remove results flip it. The favorites button reads it to choose
 * which request to send. All observers are attached before the load is requested.
 */
package by.drarito.life.screens.films.details

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import by.drarito.life.R
import by.drarito.life.base.BaseFragment
import by.drarito.life.base.BaseViewPagerAdapter
import by.drarito.life.base.Resource
import by.drarito.life.base.ViewModelFactory
import by.drarito.life.models.base.StatusMessageResponse
import by.drarito.life.screens.player.PlayerFilmActivity

import com.squareup.picasso.Picasso

import kotlinx.android.synthetic.main.fragment_film_details.*

import javax.inject.Inject

class FilmDetailsFragment : BaseFragment() {
    companion object {
        /**
         * Stores the film id under "id" and the instance number under BaseFragment.ARGS_INSTANCE.
         * onViewCreated reads "id" back for the load and for both favorite requests.
         */
        fun newInstance(id: Int, instance: Int): FilmDetailsFragment {
            val fragment = FilmDetailsFragment()
            val args = Bundle()
            args.putInt(BaseFragment.ARGS_INSTANCE, instance)
            args.putInt("id", id)
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<FilmDetailsFragmentViewModel>

    lateinit var viewModel: FilmDetailsFragmentViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_film_details, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection has to come before initViewModel, which reads viewModelFactory; reading that
        // lateinit field earlier would throw.
        getAppComponent().inject(this)
        initViewModel()
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(FilmDetailsFragmentViewModel::class.java)
        // Every observer is bound to viewLifecycleOwner, so the synthetic view references are only
        // touched while this fragment's view exists.
        viewModel.filmDetailsLiveData.observe(viewLifecycleOwner, Observer { resource ->
            if (resource is Resource.LoadingResource) {
                showLoading()
            } else if (resource is Resource.SuccessResource) {
                val response = resource.data
                // Only the first film in the response is shown, and an empty list throws here.
                val film = response.films[0]
                Picasso.get().load(film.image).into(photo)
                year_text.text = film.year
                // A null or empty genre or producer hides its view instead of showing blank text.
                if (!film.genre.isNullOrEmpty()) genre_text.text = film.genre
                else genre_text.visibility = View.GONE
                if (!film.producer.isNullOrEmpty()) producer_text.text = film.producer
                else producer_text.visibility = View.GONE
                actors_text.text = film.actor
                film_name.text = film.title
                rating_text.text = film.rating
                film_info.text = film.description

                // Seeds the favorite flag from the server; until a success arrives the flag is
                // unset, and the click handler below ignores taps.
                viewModel.isFavoriteLiveData.value = film.favorites == 1

                // For example, seasons named "1" and "2" give two tabs, "1 сезон" and "2 сезон",
                // each holding a SeriesListFragment for season 1 or 2. A seasonName that is not an
                // integer makes toInt throw.
                if (film.seasons != null && film.seasons.size > 0) {
                    tabs.visibility = View.VISIBLE
                    view_pager.visibility = View.VISIBLE
                    // childFragmentManager is used because the page fragments are nested inside
                    // this fragment.
                    val adapter = BaseViewPagerAdapter(childFragmentManager)
                    for (season in film.seasons)
                        adapter.addFragment(
                            SeriesListFragment.newInstance(
                                season.seriesCount,
                                film.serialImage,
                                film.sdUrl, season.seasonName.toInt(),
                                film.id
                            ),
                            season.seasonName + " сезон"
                        )
                    view_pager.adapter = adapter
                    tabs.setupWithViewPager(view_pager)
                    // With seasons, playback starts from the series pages, so the single play
                    // button is hidden.
                    see_film_button.visibility = View.GONE
                } else {
                    see_film_button.setOnClickListener {
                        PlayerFilmActivity.showForFilm(
                            context!!,
                            film.sdUrl,
                            PlayerFilmActivity.Source.FILM,
                            film.id
                        )
                    }
                }
                hideLoading()
            } else if (resource is Resource.ErrorResource) {
                hideLoading()
                // A null error message is shown as the text "null".
                showToast(resource.error.message.toString())
            }
        })
        viewModel.addFavoriteLiveData.observe(viewLifecycleOwner, object : Observer<Resource<StatusMessageResponse>> {
            override fun onChanged(t: Resource<StatusMessageResponse>?) {
                if (t is Resource.LoadingResource) {
                    showProgressDialog()
                } else if (t is Resource.SuccessResource) {
                    hideProgressDialog()
                    showToast(t.data.message)
                    // Setting the flag retitles the button through the isFavoriteLiveData
                    // observer. On error only the dialog closes, and the flag keeps its previous
                    // value.
                    viewModel.isFavoriteLiveData.value = true
                } else if (t is Resource.ErrorResource) {
                    hideProgressDialog()
                }
            }
        })
        viewModel.removeFavoriteLiveData.observe(viewLifecycleOwner, object : Observer<Resource<StatusMessageResponse>> {
            override fun onChanged(t: Resource<StatusMessageResponse>?) {
                if (t is Resource.LoadingResource) {
                    showProgressDialog()
                } else if (t is Resource.SuccessResource) {
                    hideProgressDialog()
                    showToast(t.data.message)
                    viewModel.isFavoriteLiveData.value = false
                } else if (t is Resource.ErrorResource) {
                    hideProgressDialog()
                }
            }
        })
        viewModel.isFavoriteLiveData.observe(viewLifecycleOwner, Observer {
            if (it!!) add_to_favorites_button.setText(R.string.delete_from_favorites)
            else add_to_favorites_button.setText(R.string.add_to_favourites)
        })
        add_to_favorites_button.setOnClickListener {
            // When the flag is true, the tap asks for removal; when it is false, it asks for
            // addition.
            if (viewModel.isFavoriteLiveData.value ?: return@setOnClickListener) {
                viewModel.removeFilmFromFavorite(
                    arguments?.getInt("id", -1) ?: throw NullPointerException()
                )
            } else {
                viewModel.addFilmToFavorite(
                    arguments?.getInt("id", -1) ?: throw NullPointerException()
                )
            }
        }
        // The load is requested last, so every observer above is already attached when its results
        // arrive.
        viewModel.getFilmById(arguments?.getInt("id", -1) ?: throw NullPointerException())
    }


}
