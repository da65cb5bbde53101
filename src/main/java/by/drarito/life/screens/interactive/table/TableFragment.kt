/*
 * Shows the championship table in a RecyclerView once the shared view model delivers it. The
 * fragment observes the table LiveData for the lifetime of its view, then requests the data. Only
 * a successful resource replaces the adapter; its items and type go straight to
 * ChampionshipTableAdapter.
 */
package by.drarito.life.screens.interactive.table

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import by.drarito.life.R
import by.drarito.life.base.Resource
import by.drarito.life.screens.interactive.BaseInteractiveFragment

class TableFragment : BaseInteractiveFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_table, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing before calling getTable lets the result reach the observer when it arrives,
        // and viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.tableLiveData.observe(viewLifecycleOwner, Observer {
            if (it is Resource.SuccessResource) {
                this.view!!.findViewById<RecyclerView>(R.id.table).adapter =
                    ChampionshipTableAdapter(
                        it.data.response?.items!!,
                        it.data.response?.type!!
                    )
            }
        })
        viewModel.getTable()
    }

}
