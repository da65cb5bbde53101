/*
 * Shows the bookmaker odds table. Once the view exists, it observes the view model's bookmaker
 * data for the view's lifecycle and then asks the view model to load it. Each successful result
 * replaces the table's adapter with a new BookmakerTableAdapter.
 */
package by.drarito.life.screens.interactive.bookmakers

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import by.drarito.life.R
import by.drarito.life.base.Resource
import by.drarito.life.screens.interactive.BaseInteractiveFragment

class BookmakersFragment: BaseInteractiveFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bookamkers, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.bookmakersLiveData.observe(viewLifecycleOwner, Observer {
            if (it is Resource.SuccessResource) {
                val table = this@BookmakersFragment.view!!.findViewById<RecyclerView>(R.id.table)
                // The response must be non-null, or this line throws.
                table.adapter = BookmakerTableAdapter(it.data.response!!)
            }
        })
        // This is called only after the observer is registered. Results that are not a success
        // leave the table unchanged.
        viewModel.getBookmakers()
    }
}
