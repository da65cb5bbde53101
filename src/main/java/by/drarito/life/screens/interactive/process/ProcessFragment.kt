package by.drarito.life.screens.interactive.process

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import by.drarito.life.R
import by.drarito.life.base.Resource
import by.drarito.life.models.interacive.SportType
import by.drarito.life.screens.interactive.BaseInteractiveFragment

class ProcessFragment : BaseInteractiveFragment(){
    /**
     * Shows the current event's progress in a RecyclerView and picks the adapter by sport. It
     * observes viewModel.eventsLiveData for the life of the view, then asks the view model to load
     * the data. Only success resources are handled. Tennis and basketball get a table of the
     * teams, and every other type, null included, gets a feed of the events.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_event_process, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.eventsLiveData.observe(viewLifecycleOwner, Observer {
            if (it is Resource.SuccessResource) {
                // Tennis and basketball are shown as a score table, other sports as an event feed
                when(it.data.response?.type) {
                    SportType.TENNIS, SportType.BASKETBALL -> {
                        // The !! calls throw if response or teams is null. The return skips the
                        // feed adapter below.
                        this@ProcessFragment.view!!.findViewById<RecyclerView>(R.id.list).adapter = TableEventProcessAdapter(it.data.response!!.type, it.data.response!!.teams!!)
                        return@Observer
                    }
                }
                // Only other sports reach this line, and events must not be null here.
                this@ProcessFragment.view!!.findViewById<RecyclerView>(R.id.list).adapter = EventProcessAdapter(it.data.response!!.events!!)
            }
        })
        // The loaded result reaches the observer registered above.
        viewModel.getEventProcess()
    }
}
