/*
 * Loads all channels through the view model and builds a tabbed pager of channel grids: one "Все"
 * tab with every channel, then one tab per rubric. onViewCreated injects dependencies, gets the
 * view model, subscribes to its LiveData and only then requests the channels. The observer then
 * receives the loading, success and error states. On success, rubric ids and titles are collected
 * into categoriesMap and a ChannelsListFragment is added for each tab. The pager is then attached
 * to the tabs.
 */
package by.drarito.life.screens.channels.parent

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
import by.drarito.life.models.channels.ChannelResponse
import by.drarito.life.screens.channels.list.ChannelsListFragment

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_tv_channels.view.*

class ChannelsParentFragment : BaseFragment() {

    companion object {
        fun newInstance(instance: Int): ChannelsParentFragment {
            return ChannelsParentFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARGS_INSTANCE, instance)
                }
            }
        }
    }

    // Maps rubric id to rubric title, with one entry per distinct rubric id that keeps the first
    // title seen.
    private val categoriesMap: HashMap<Int, String> = HashMap()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tv_channels, container, false)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ChannelsParentFragmentViewModel>
    lateinit var viewModel: ChannelsParentFragmentViewModel
    lateinit var adapter: BaseViewPagerAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection has to run before viewModelFactory is read two lines below, or the lateinit
        // property is not yet set.
        getAppComponent().inject(this)
        adapter = BaseViewPagerAdapter(childFragmentManager)

        viewModel = ViewModelProviders.of(this, viewModelFactory)[ChannelsParentFragmentViewModel::class.java]

        // Skips adding a second observer when the LiveData already has one.
        if (!viewModel.channelsLiveData.hasObservers())
            viewModel.channelsLiveData.observe(this, Observer {
                when (it) {
                    is Resource.LoadingResource -> {
                        showLoading()
                    }
                    is Resource.SuccessResource -> {
                        hideLoading()
                        // Example: channels with rubric ids 1, 2, 1 give map entries for 1 and 2,
                        // so the pager gets "Все" plus two rubric tabs. After "Все", the tab order
                        // follows HashMap iteration rather than the order of the channels.
                        it.data.channels.forEach { channel ->
                            if (categoriesMap[channel.rubricId] == null)
                                categoriesMap[channel.rubricId] = channel.rubricTitle
                        }

                        adapter.addFragment(
                            ChannelsListFragment.newInstance(it.data.channels),
                            "Все"
                        )
                        categoriesMap.entries.forEach { variable ->
                            adapter.addFragment(
                                ChannelsListFragment.newInstance(it.data.channels.filter { channel ->
                                    channel.rubricId == variable.key
                                } as ArrayList<ChannelResponse.Channel>),
                                variable.value
                            )
                        }

                        getView()!!.viewPager.adapter = adapter
                        getView()!!.tabs.setupWithViewPager(getView()!!.viewPager)
                    }
                    is Resource.ErrorResource -> {
                        hideLoading()
                        showToast("error: ${it.error.message}")
                    }
                }
            })

        // Requested after the observer is attached, so the LoadingResource posted first reaches it
        // and shows the loading state.
        viewModel.getChannels()
    }
}
