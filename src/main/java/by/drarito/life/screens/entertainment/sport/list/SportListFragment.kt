/*
 * Shows a vertical list of sport channels and opens the channel player when a row is tapped. The
 * channels are passed in only as a JSON string in the fragment arguments: newInstance writes it
 * under the "object" key and onViewCreated reads it back and gives it to the adapter. A fragment
 * made without newInstance has no such argument to read.
 */
package by.drarito.life.screens.entertainment.sport.list

import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.drarito.life.R
import by.drarito.life.base.BaseFragment
import by.drarito.life.base.ListItemClickListener
import by.drarito.life.models.entertainment.EntertainmentResponse
import by.drarito.life.screens.entertainment.EntertainmetListAdapter
import by.drarito.life.screens.player.channels.ChannelPlayerActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.fragment_sport_list.view.*

class SportListFragment : BaseFragment() {

    companion object {
        fun newInstance(items: ArrayList<EntertainmentResponse.Channel>): SportListFragment {
            val fragment = SportListFragment()
            val bundle = Bundle()
            // The list is stored as one plain JSON string in the Bundle. onViewCreated reads it
            // back under the same "object" key.
            bundle.putString("object", Gson().toJson(items))
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sport_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().list.layoutManager = LinearLayoutManager(context)
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds Channel objects rather than untyped maps.
        val listType = object : TypeToken<ArrayList<EntertainmentResponse.Channel>>() {}.type
        requireView().list.adapter = EntertainmetListAdapter(
            Gson().fromJson(arguments?.getString("object"), listType),
            object : ListItemClickListener<EntertainmentResponse.Channel> {
                override fun onItemClick(item: EntertainmentResponse.Channel) {
                    // Playback starts from the channel's SD stream URL and its id.
                    ChannelPlayerActivity.showForChannel(
                        item.sdUrl,
                        context!!,
                        item.id
                    )
                }
            }
        )
        requireView().list.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }
}
