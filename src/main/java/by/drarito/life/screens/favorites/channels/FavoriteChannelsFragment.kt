/*
 * Shows the user's favorite TV channels and lets them open a channel or remove it from favorites.
 * The list arrives as JSON in the arguments, the same way newInstance writes it. A delete tap
 * stores the row position in lastSelectedPosition and asks the view model to delete the channel.
 * The view model's LiveData then reports loading, success or error, and on a success with status 0
 * the adapter drops the stored row. That field is the only link between the click and the later
 * server result, so at most one pending deletion is tracked at a time.
 */
package by.drarito.life.screens.favorites.channels

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.drarito.life.R
import by.drarito.life.base.BaseFragment
import by.drarito.life.base.ListItemClickListener
import by.drarito.life.base.ListItemClickListenerWithPosition
import by.drarito.life.base.Resource
import by.drarito.life.base.ViewModelFactory
import by.drarito.life.models.base.StatusMessageResponse
import by.drarito.life.models.channels.ChannelResponse
import by.drarito.life.screens.player.channels.ChannelPlayerActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.fragment_list_base.view.*
import javax.inject.Inject

class FavoriteChannelsFragment : BaseFragment() {
    /**
     * Set by the inject call in onViewCreated, which must run before the factory is passed to
     * ViewModelProviders.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory<FavoriteChannelsListViewModel>
    lateinit var viewModel: FavoriteChannelsListViewModel

    // Position of the item whose deletion is awaiting the server response
    private var lastSelectedPosition = RecyclerView.NO_POSITION

    companion object {
        fun newInstance(items: ArrayList<ChannelResponse.Channel>): FavoriteChannelsFragment {
            val fragment = FavoriteChannelsFragment()
            val bundle = Bundle()
            bundle.putString("object", Gson().toJson(items))
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_list_base, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before the next line, because it fills the lateinit factory that the provider
        // uses.
        getAppComponent().inject(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(FavoriteChannelsListViewModel::class.java)

        // The observer follows this fragment's view, so deletion results arrive only while it is
        // active.
        viewModel.deleteFavoriteLiveData.observe(viewLifecycleOwner, Observer { statusMessageResponse ->
            when (statusMessageResponse) {
                is Resource.LoadingResource -> {
                    showProgressDialog()
                }
                is Resource.SuccessResource<StatusMessageResponse> -> {
                    hideProgressDialog()
                    // Only status 0 removes the row. Any other status leaves the list as it is but
                    // still shows the server's message.
                    if (statusMessageResponse.data.status == 0) {
                        (requireView().list.adapter as FavoriteChannelsListAdapter).removeItemAtPosition(lastSelectedPosition)
                        // The field is reset so that a later success with no new tap cannot remove
                        // a row, since removeItemAtPosition ignores NO_POSITION.
                        lastSelectedPosition = RecyclerView.NO_POSITION
                    }
                    showToast(statusMessageResponse.data.message)
                }
                is Resource.ErrorResource -> {
                    hideProgressDialog()
                    // toString turns a null message into a string, so the toast still shows
                    // something.
                    showToast(statusMessageResponse.error.message.toString())
                }
            }
        })

        requireView().list.layoutManager = LinearLayoutManager(context)
        requireView().list.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        val listType = object : TypeToken<ArrayList<ChannelResponse.Channel>>() {}.type
        val items: ArrayList<ChannelResponse.Channel> =
            Gson().fromJson(arguments?.getString("object"), listType)
        // With no favorites, no adapter is attached and the empty view shows fixed placeholder
        // text instead of the list.
        if(items.size == 0) {
            showEmptyViewWithText(
                "Здесь могут быть ваши избранные ТВ-каналы",
                requireView().empty_view,
                requireView().list
            )
        } else {
            requireView().list.adapter = FavoriteChannelsListAdapter(items, channelItemClickListener, deleteClickListener)
        }
    }

    /**
     * Initialized when the fragment is constructed, so it already exists when onViewCreated hands
     * it to the adapter.
     */
    private val channelItemClickListener = object : ListItemClickListener<ChannelResponse.Channel> {
        override fun onItemClick(item: ChannelResponse.Channel) {
            ChannelPlayerActivity.showForChannel(
                item.sdUrl,
                context!!,
                item.id
            )
        }
    }

    private val deleteClickListener = object : ListItemClickListenerWithPosition<ChannelResponse.Channel> {
        override fun onItemClick(item: ChannelResponse.Channel, position: Int) {
            // The position is stored before the request is made. A second delete tap before the
            // result arrives replaces it.
            lastSelectedPosition = position
            viewModel.deleteFavoriteChannel(item.id)
        }
    }
}
