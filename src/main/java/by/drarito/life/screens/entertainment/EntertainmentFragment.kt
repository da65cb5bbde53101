/*
 * Shows a list of entertainment channels. Once its view exists, the fragment injects its
 * dependencies, gets its view model, observes that model's live data and asks it to load. Loading,
 * success and error states arrive through the observer, which switches between the loading and
 * content views, binds a new list adapter or shows the error's message as a toast. Tapping a row
 * opens the channel player with that channel's SD URL and id. Injection must come before the view
 * model lookup, because the factory is a lateinit field that injection fills.
 */
package by.drarito.life.screens.entertainment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import by.drarito.life.R
import by.drarito.life.base.BaseFragment
import by.drarito.life.base.ListItemClickListener
import by.drarito.life.base.Resource
import by.drarito.life.base.ViewModelFactory
import by.drarito.life.models.entertainment.EntertainmentResponse
import by.drarito.life.screens.player.channels.ChannelPlayerActivity

import javax.inject.Inject

class EntertainmentFragment : BaseFragment() {


    companion object {
        /**
         * The number is stored in the arguments bundle under ARGS_INSTANCE, so it is kept when the
         * system recreates the fragment.
         */
        fun newInstance(instance: Int): EntertainmentFragment {
            val fragment = EntertainmentFragment()
            val bundle = Bundle()
            bundle.putInt(ARGS_INSTANCE, instance)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set by the inject call in onViewCreated; reading it before then throws, since it is
     * lateinit.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<EntertainmentFragmetViewModel>
    lateinit var viewModel: EntertainmentFragmetViewModel


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_entertainment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getAppComponent().inject(this)
        // ViewModelProviders scopes the model to this fragment, so the same instance and its last
        // value are returned after a configuration change.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(EntertainmentFragmetViewModel::class.java)
        // Bound to the view's lifecycle, so states are delivered only while it is at least started
        // and the observer goes with the view. Views are looked up at delivery time.
        viewModel.entertainmentLiveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Resource.LoadingResource -> showLoading(requireView().findViewById(R.id.loadingView),
                        requireView().findViewById(R.id.content_view))
                is Resource.SuccessResource -> {
                    hideLoading(requireView().findViewById(R.id.loadingView),
                            requireView().findViewById(R.id.content_view))
                    // Each success builds a new adapter, which replaces whatever the list showed
                    // before.
                    requireView().findViewById<RecyclerView>(R.id.list).adapter = EntertainmetListAdapter(it.data.channels, object : ListItemClickListener<EntertainmentResponse.Channel> {
                        override fun onItemClick(item: EntertainmentResponse.Channel) {
                            // context!! throws if the fragment is no longer attached when the row
                            // is tapped.
                            ChannelPlayerActivity.showForChannel(item.sdUrl, context!!, item.id)
                        }
                    })
                    // A replayed answer and the refetch share the list, which keeps its one divider.
                    if (requireView().findViewById<RecyclerView>(R.id.list).itemDecorationCount == 0)
                        requireView().findViewById<RecyclerView>(R.id.list).addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
                }
                is Resource.ErrorResource -> {
                    hideLoading(requireView().findViewById(R.id.loadingView),
                            requireView().findViewById(R.id.content_view))
                    // If the exception has no message, toString gives the text "null".
                    showToast(it.error.message.toString())
                }
            }
        })

        // Runs on every view creation, so a new load starts even when the model already holds a
        // result that the observer replays first.
        viewModel.getEntertainment()
    }
}
