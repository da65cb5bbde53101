/*
 * Shows statistics as a nested list. onCreateView inflates the layout, and onViewCreated
 * subscribes to the view model's statistic live data before asking the view model to load. When a
 * success resource arrives, its response becomes a StatisticItemsAdapter on the statisticList
 * RecyclerView.
 */
package by.drarito.life.screens.interactive.statistic

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import by.drarito.life.R
import by.drarito.life.base.Resource
import by.drarito.life.screens.interactive.BaseInteractiveFragment

class StatisticFragment : BaseInteractiveFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_statistic, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to the view's lifecycle, so it stops when the view is destroyed.
        // Any resource that is not a success is ignored, and the list keeps its current adapter.
        viewModel.statisticLiveData.observe(viewLifecycleOwner, Observer {
            if (it is Resource.SuccessResource) {
                // Each success builds a new adapter that replaces the old one. The response must
                // be non-null, or the !! throws.
                this@StatisticFragment.view!!.findViewById<RecyclerView>(R.id.statisticList).adapter =
                    StatisticItemsAdapter(
                        it.data.response!!
                    )
            }
        })

        // The load is requested only after the observer is registered, so the observer receives
        // the value the live data holds or posts.
        viewModel.getStatistic()
    }
}
