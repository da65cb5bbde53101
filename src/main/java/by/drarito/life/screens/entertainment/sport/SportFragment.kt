/*
 * Shows sports channels in a tabbed pager, with a first tab holding every channel and one tab per
 * tag, plus an optional interactive button. onViewCreated injects the factory, obtains the view
 * model and subscribes to three streams before starting the loads. A successful channel load
 * stores the channels on the view model and only then requests tags, so the tag handler can filter
 * that stored list by subTag.
 */
package by.drarito.life.screens.entertainment.sport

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
import by.drarito.life.models.entertainment.EntertainmentResponse
import by.drarito.life.screens.entertainment.sport.list.SportListFragment
import by.drarito.life.screens.interactive.InteractiveParentFragment

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_spor_parent.*

class SportFragment : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<SportFragmentViewModel>

    lateinit var viewModel: SportFragmentViewModel

    lateinit var pagerAdapter: BaseViewPagerAdapter

    companion object {
        /**
         * Stores the given instance number in the arguments bundle under ARGS_INSTANCE.
         */
        fun newInstance(instance: Int): SportFragment = SportFragment().apply {
            val args: Bundle = Bundle()
            args.putInt(ARGS_INSTANCE, instance)
            arguments = args
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_spor_parent, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injection must run before the view model lookup below, because reading the lateinit
        // viewModelFactory before it is set throws.
        getAppComponent().inject(this)

        pagerAdapter = BaseViewPagerAdapter(childFragmentManager)

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SportFragmentViewModel::class.java)

        // Observing with viewLifecycleOwner ties these subscriptions to the view, so they are
        // removed when the view is destroyed.
        viewModel.tagsLiveData.observe(viewLifecycleOwner, Observer {
            when(it) {
                is Resource.LoadingResource -> {
                    showLoading()
                }

                is Resource.SuccessResource -> {
                    hideLoading()
                    // The first tab gets the unfiltered list. Each tag then gets a tab with only
                    // the channels whose subTag equals that tag's id. For example, a tag with id 3
                    // shows the channels with subTag 3, and a tag with no matches gets an empty
                    // list.
                    pagerAdapter.addFragment(SportListFragment.newInstance(viewModel.programms), "Все")
                    it.data.tags.forEach { tag ->
                        pagerAdapter.addFragment(SportListFragment.newInstance(viewModel.programms.filter {
                            it.subTag == tag.id
                        } as ArrayList<EntertainmentResponse.Channel>), tag.name)
                    }
                    // The adapter is attached only after every tab fragment is added, and the tabs
                    // then take their titles from the pager.
                    viewPager.adapter = pagerAdapter
                    tabs.setupWithViewPager(viewPager)
                }

                is Resource.ErrorResource -> {
                    hideLoading()
                    showToast(it.error.message.toString())
                }
            }
        })

        viewModel.sportsLiveData.observe(viewLifecycleOwner, Observer {
            when(it) {
                is Resource.LoadingResource -> {
                    showLoading()
                }

                is Resource.SuccessResource -> {
                    hideLoading()
                    // This must be set before getTags, because the tags success handler reads
                    // programms.
                    viewModel.programms = it.data.channels
                    viewModel.getTags()
                }

                is Resource.ErrorResource -> {
                    hideLoading()
                    showToast(it.error.message.toString())
                }
            }
        })

        viewModel.isInteractiveLiveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Resource.SuccessResource -> {
                    val data = it.data
                    // The button stays hidden unless status is 1, in which case response is
                    // required to be non-null.
                    if (data.status == 1) {
                        viewModel.interactiveId = data.response!!
                        interactive_button.visibility = View.VISIBLE
                        interactive_button.setOnClickListener {
                            fragmentNavigation.pushFragment(InteractiveParentFragment.newInstance(data.response!!, instanceNumber))
                        }
                    }
                }
            }
        })

        // Both requests start only after all observers are registered.
        viewModel.getIsHasInteractive(18064)
        viewModel.getSports()
    }
}
