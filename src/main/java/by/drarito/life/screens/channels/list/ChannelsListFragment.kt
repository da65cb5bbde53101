/*
 * Shows one set of channels as a three-column grid and opens the player for a tapped channel. The
 * list travels as JSON in the fragment arguments: newInstance serializes it with Gson under the
 * "object" key. onViewCreated reads it back and hands it to ChannelsListAdapter, with this
 * fragment as the click listener.
 */
package by.drarito.life.screens.channels.list

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import by.drarito.life.R
import by.drarito.life.base.BaseFragment
import by.drarito.life.base.ListItemClickListener
import by.drarito.life.models.channels.ChannelResponse
import by.drarito.life.screens.player.channels.ChannelPlayerActivity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.android.synthetic.main.fragment_chanels_list.view.*

class ChannelsListFragment : BaseFragment(), ListItemClickListener<ChannelResponse.Channel> {

    companion object {
        fun newInstance(items: ArrayList<ChannelResponse.Channel>): ChannelsListFragment =
            ChannelsListFragment().apply {
                arguments = Bundle().apply {
                    putString("object", Gson().toJson(items))
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_chanels_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getView()!!.channels_list.layoutManager = GridLayoutManager(context, 3)
        // The TypeToken carries the generic element type, which Gson needs to rebuild
        // ChannelResponse.Channel objects rather than plain maps.
        val listType = object : TypeToken<ArrayList<ChannelResponse.Channel>>() {}.type
        getView()!!.channels_list.adapter = ChannelsListAdapter(
                Gson().fromJson(arguments?.getString("object"), listType), this
        )
    }

    override fun onItemClick(item: ChannelResponse.Channel) {
        // Opening the player needs a Context, so when the fragment has none this throws instead of
        // starting the activity.
        context?.let { ChannelPlayerActivity.showForChannel(item.sdUrl, it, item.id) } ?: throw NullPointerException()
    }
}
