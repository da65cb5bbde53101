/*
 * Builds the start screen: it loads promos through its view model, shows them as swipeable pages
 * with a circle indicator, and turns each tile into a button that pushes a section fragment. In
 * onViewCreated, dependencies are injected first, then the view model is fetched, then the promo
 * observer is attached once, and finally the request is made. The request emits a loading state
 * followed by either success or error, and the observer reacts to each state. Every section
 * fragment receives the same instanceNumber this fragment carries.
 */
package by.drarito.life.screens.start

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
import by.drarito.life.models.promo.PromoResponse
import by.drarito.life.screens.account.PersonalAccountParentFragment
import by.drarito.life.screens.channels.parent.ChannelsParentFragment
import by.drarito.life.screens.entertainment.EntertainmentFragment
import by.drarito.life.screens.entertainment.sport.SportFragment
import by.drarito.life.screens.favorites.parent.FavoritesParentFragment
import by.drarito.life.screens.films.parent.FilmsParentFragment
import by.drarito.life.screens.friends.FriendsFragment
import by.drarito.life.screens.start.promo.PromoFragment

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_start_new.view.*

class StartFragment : BaseFragment() {
    companion object {
        /**
         * Stores the instance number in the arguments under ARGS_INSTANCE. Fragment arguments are
         * kept when Android recreates the fragment, so the number survives recreation.
         */
        fun newInstance(instance: Int): StartFragment {
            val fragment = StartFragment()
            val bundle = Bundle()
            bundle.putInt(ARGS_INSTANCE, instance)
            fragment.arguments = bundle
            return fragment
        }
    }
    // This field is filled by getAppComponent().inject(this) in onViewCreated. Reading it before
    // that call throws, because it is lateinit.
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<StartFragmentViewModel>
    lateinit var viewModel: StartFragmentViewModel
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_start_new, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getAppComponent().inject(this)
        // ViewModelProviders scopes the view model to this fragment. A later onViewCreated on the
        // same fragment therefore gets the same instance, along with any observers already
        // attached to its LiveData.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(StartFragmentViewModel::class.java)
        // The hasObservers check stops a second observer from being added when the view is rebuilt
        // while the same view model is kept. The observer is tied to the fragment's lifecycle, not
        // to the view's.
        if (!viewModel.promosLiveData.hasObservers()) {
            viewModel.promosLiveData.observe(this, Observer<Resource<PromoResponse>> {
                when (it) {
                    is Resource.LoadingResource -> showLoading()
                    is Resource.ErrorResource -> {
                        hideLoading()
                        showToast(it.error.message.toString())
                    }
                    is Resource.SuccessResource -> {
                        hideLoading()
                        // Each success builds a new adapter with one PromoFragment per promo,
                        // tagged with that promo's id. The pages use childFragmentManager so they
                        // are nested in this fragment.
                        this.view!!.viewPager.adapter =
                            BaseViewPagerAdapter(childFragmentManager).apply {
                                it.data.promos.forEach { promo ->
                                    addFragment(PromoFragment.newInstance(promo), promo.id.toString())
                                }
                            }
                        // The indicator is bound to the pager again after every new adapter is
                        // set.
                        this.view!!.circleIndicator.setViewPager(this.view!!.viewPager)

                    }
                }
            })
        }
        // This runs on every view creation, so each rebuilt view triggers a fresh request that
        // starts with a loading emission.
        viewModel.getPromos()
        // Each tile pushes its section and passes instanceNumber on unchanged.
        this.view!!.films_layout.setOnClickListener {
            fragmentNavigation.pushFragment(FilmsParentFragment.newInstance(instanceNumber))
        }
        this.view!!.tv_channels_layout.setOnClickListener {
            fragmentNavigation.pushFragment(ChannelsParentFragment.newInstance(instanceNumber))
        }
        this.view!!.entertainment_layout.setOnClickListener {
            fragmentNavigation.pushFragment(EntertainmentFragment.newInstance(instanceNumber))
        }
        this.view!!.sports_layout.setOnClickListener {
            fragmentNavigation.pushFragment(SportFragment.newInstance(instanceNumber))
        }
        this.view!!.favorites_button.setOnClickListener {
            fragmentNavigation.pushFragment(FavoritesParentFragment.newInstance(instanceNumber))
        }
        this.view!!.accout_button.setOnClickListener {
            fragmentNavigation.pushFragment(PersonalAccountParentFragment.newIntance(instanceNumber))
        }
        this.view!!.friends_layout.setOnClickListener {
            fragmentNavigation.pushFragment(FriendsFragment.newIntance(instanceNumber))
        }
    }

}
