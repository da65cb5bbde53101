/*
 * Loads the about content through a view model and shows each returned item as a swipeable page
 * with a dot indicator. Injection supplies the factory, the factory yields the view model, the
 * fragment subscribes to its live data, and only then asks it to fetch. On success, one child page
 * per item is appended to the adapter, which is then attached to the pager, and the indicator is
 * bound to the pager. Loading and error resources leave the view as it is.
 */
package by.drarito.life.screens.account.about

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
import by.drarito.life.models.account.AboutResponse
import by.drarito.life.utils.WrapContentViewPager

import javax.inject.Inject

import me.relex.circleindicator.CircleIndicator

class AboutParentFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_parent_about, container, false)

    lateinit var viewModel: AboutParentFragmentViewModel
    lateinit var pagerAdapter: BaseViewPagerAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<AboutParentFragmentViewModel>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the factory is used below, since the lateinit property is only set by
        // injection.
        getAppComponent().inject(this)
        pagerAdapter = BaseViewPagerAdapter(childFragmentManager)

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AboutParentFragmentViewModel::class.java).apply {
            // Observing with viewLifecycleOwner ties the subscription to the view, so updates stop
            // once the view is destroyed.
            aboutLiveData.observe(viewLifecycleOwner, Observer { resource ->
                when (resource) {
                    is Resource.LoadingResource -> {

                    }
                    is Resource.SuccessResource -> {
                        try {

                            // Each item adds one page titled with its own title. The adapter is
                            // created anew on each onViewCreated, so pages start from empty every
                            // time. A null data value throws here and is caught below, leaving the
                            // pager without an adapter.
                            resource.data!!.aboutItems.forEach { item ->
                                pagerAdapter.addFragment(AboutChildFragment.newInstance(item), item.title)
                            }

                            requireView().findViewById<WrapContentViewPager>(R.id.viewPager).adapter = pagerAdapter
                            // The indicator takes its page count from the pager's adapter, so it
                            // is bound after the adapter is set.
                            requireView().findViewById<CircleIndicator>(R.id.circleIndicator).setViewPager(requireView().findViewById(R.id.viewPager))

                        } catch (e: java.lang.Exception){
                            // failures while filling the pager are ignored
                        }
                    }
                }
            })
            // The fetch starts after the observer is registered, so the loading state it posts
            // first is seen.
            getAbout()
        }

    }

}
