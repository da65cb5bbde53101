/*
 * Shows the user's favorites as two tabbed pages, channels and films, built from the view model's
 * answer. onViewCreated injects dependencies, gets the fragment-scoped view model, subscribes to
 * its LiveData for loading, success and error states, and then starts the request.
 * showFilmDetailsFragment pushes a film details screen onto the same navigation stack.
 */
package by.drarito.life.screens.favorites.parent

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
import by.drarito.life.screens.favorites.channels.FavoriteChannelsFragment
import by.drarito.life.screens.favorites.fims.FavoriteFilmsListFragment
import by.drarito.life.screens.films.details.FilmDetailsFragment
import kotlinx.android.synthetic.main.fragment_favorites_parent.view.*
import javax.inject.Inject

class FavoritesParentFragment : BaseFragment() {
    lateinit var viewModel: FavoritesParentFragmentViewModel
    lateinit var pagerAdapter: BaseViewPagerAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<FavoritesParentFragmentViewModel>

    companion object {
        // The instance number goes into the arguments under BaseFragment.ARGS_INSTANCE, because
        // arguments survive fragment recreation.
        fun newInstance(instance: Int): FavoritesParentFragment {
            val fragment = FavoritesParentFragment()
            val args = Bundle()
            args.putInt(BaseFragment.ARGS_INSTANCE, instance)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater
            .inflate(R.layout.fragment_favorites_parent, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come before the next statement, which reads the lateinit viewModelFactory
        // and would throw if it were unset.
        getAppComponent().inject(this)

        // The view model is scoped to this fragment, so it outlives a recreated view, but
        // getFavorites below still sends a new request each time the view is created.
        viewModel =
            ViewModelProviders.of(this, viewModelFactory).get(FavoritesParentFragmentViewModel::class.java)
        // The fragment's view is the lifecycle owner, so a recreated view has one observer.
        viewModel.favoritesLiveData.observe(viewLifecycleOwner, Observer { resource ->
            when (resource) {
                is Resource.LoadingResource -> showLoading()
                is Resource.SuccessResource -> {
                    hideLoading()
                    // A fresh adapter for each answer, so a newer answer replaces the pages.
                    pagerAdapter = BaseViewPagerAdapter(childFragmentManager)
                    pagerAdapter.addFragment(FavoriteChannelsFragment.newInstance(resource.data.channels), "Каналы")
                    pagerAdapter.addFragment(FavoriteFilmsListFragment.newInstance(resource.data.films), "Фильмы")
                    // LiveData only calls the observer while viewLifecycleOwner is at least
                    // started, so view is non-null here.
                    this.view!!.viewPager.adapter = pagerAdapter
                    // This links the tabs to the pager, so picking a tab changes the page and
                    // swiping changes the selected tab.
                    this.view!!.tabs.setupWithViewPager(this.view!!.viewPager)
                }
                is Resource.ErrorResource -> {
                    hideLoading()
                    // A null message prints as the text "null", because toString on a null String?
                    // returns that text.
                    showToast(resource.error.message.toString())
                }
            }
        })

        viewModel.getFavorites()
    }

    fun showFilmDetailsFragment(id: Int) {
        // The film id and this fragment's instanceNumber are both passed to the details fragment.
        fragmentNavigation.pushFragment(FilmDetailsFragment.newInstance(id, instanceNumber))
    }
}
