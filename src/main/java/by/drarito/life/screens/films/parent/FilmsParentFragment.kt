/*
 * Builds a tabbed screen of film genres. On view creation it injects dependencies, gets its view
 * model, observes the genre state and then asks the view model to load genres. While loading it
 * shows a spinner. On success it adds one film list page per genre to a pager adapter and links
 * the tabs to the pager. On error it hides the spinner and shows a toast. showFilmDetailsFragment
 * pushes a details screen through the fragment navigation.
 */
package by.drarito.life.screens.films.parent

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
import by.drarito.life.models.films.GenreResponse
import by.drarito.life.screens.films.details.FilmDetailsFragment
import by.drarito.life.screens.films.list.FilmsListFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_films_parent.view.*

class FilmsParentFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_films_parent, container, false)
    }

    // Filled by the inject call in onViewCreated, which must run before this field is first read.
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<FilmsParentFragmentViewModel>
    lateinit var viewModel: FilmsParentFragmentViewModel

    lateinit var pagerAdapter: BaseViewPagerAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getAppComponent().inject(this)
        pagerAdapter = BaseViewPagerAdapter(childFragmentManager)

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(FilmsParentFragmentViewModel::class.java)

        // Observing with the view as owner delivers states only while it is started, and the
        // observer goes with the view.
        viewModel.genresLiveData.observe(viewLifecycleOwner, Observer {
            when(it) {
                is Resource.LoadingResource -> {
                    showLoading()
                }

                is Resource.SuccessResource -> {
                    hideLoading()

                    // The limit is the number of genres, so with 5 genres up to 5 pages on each
                    // side of the current one stay created when the user switches tabs.
                    this.view!!.viewPager.offscreenPageLimit = it.data.genres.size

                    for (genre: GenreResponse.Genre in it.data.genres) {
                        pagerAdapter.addFragment(FilmsListFragment.newInstance(genre.id), genre.name)
                    }

                    // The adapter is set only after every genre page has been added, so the tabs
                    // are built from the full set of pages.
                    this.view!!.viewPager.adapter = pagerAdapter
                    this.view!!.tabs.setupWithViewPager(this.view!!.viewPager)
                }

                is Resource.ErrorResource -> {
                    hideLoading()
                    showToast("error ${it.error.message}")
                }
            }
        })

        // Called after the observer is registered. Each call launches a new request, which emits
        // Loading and then either Success or Error.
        viewModel.getGenres()
    }

    fun showFilmDetailsFragment(id: Int) {
        // Passes this fragment's instanceNumber along with the film id.
        fragmentNavigation.pushFragment(FilmDetailsFragment.newInstance(id, instanceNumber))
    }

    companion object {
        /**
         * The instance number is stored in the arguments under ARGS_INSTANCE, so it is restored
         * when the framework recreates the fragment.
         */
        fun newInstance(instance: Int): FilmsParentFragment {
            return FilmsParentFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARGS_INSTANCE, instance)
                }
            }
        }
    }
}
