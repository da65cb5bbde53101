/*
 * Shows a match voting as a two-column grid and lets the user submit a vote. On view creation it
 * sets up the grid, subscribes to the voting and vote LiveData of the shared viewModel, then
 * requests the voting. A successful load is flattened into cells by recreateList, and setItems
 * then picks a results adapter or a selectable adapter from the voting type. Tapping an item in
 * the selectable list reveals the vote button, whose click reads the selected item and calls vote.
 * A successful vote hides the button and requests the voting again, which rebuilds the list.
 */
package by.drarito.life.screens.interactive.voting

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.design.button.MaterialButton
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import by.drarito.life.R
import by.drarito.life.base.Resource
import by.drarito.life.models.interacive.InteractiveVoting
import by.drarito.life.models.interacive.InteractiveVotingItem
import by.drarito.life.models.interacive.InteractiveVotingRowItem
import by.drarito.life.screens.interactive.BaseInteractiveFragment

class VotingFragment : BaseInteractiveFragment() {


    /**
     * Each call installs a new adapter rather than updating the old one. RESULT gets the results
     * adapter, and ACTIVE gets a selectable adapter whose item clicks only make the vote button
     * visible. Any other type leaves the current adapter in place. The view must exist, because
     * view!! throws otherwise.
     */
    fun setItems(
            items: ArrayList<InteractiveVotingItem>,
            type: InteractiveVoting.Type
    ) {

        when (type) {
            InteractiveVoting.Type.RESULT -> {

                view!!.findViewById<RecyclerView>(R.id.list).adapter = InteractiveVotingResultsAdapter(items)
            }

            InteractiveVoting.Type.ACTIVE -> {
                view!!.findViewById<RecyclerView>(R.id.list).adapter = InteractiveVotingListAdapter(
                        items,
                        View.OnClickListener { _ ->
                            view!!.findViewById<MaterialButton>(R.id.buttonVote).visibility = View.VISIBLE
                        }
                )
            }

            else -> {

            }
        }


    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {


        return inflater.inflate(
                R.layout.fragment_interactive_voting,
                container,
                false
        )
    }


    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
                view,
                savedInstanceState
        )

        // Two columns match the left and right cells that recreateList emits for each row, so a
        // row's options sit side by side.
        this@VotingFragment.view!!.findViewById<RecyclerView>(R.id.list).layoutManager = GridLayoutManager(context, 2)
        this@VotingFragment.view!!.findViewById<RecyclerView>(R.id.list).isNestedScrollingEnabled = false


        // Both observers use viewLifecycleOwner, so callbacks stop when the view is destroyed, and
        // a recreated view receives the latest value again.
        viewModel.votingLiveData.observe(
                viewLifecycleOwner,
                Observer { it ->
                    when (it) {
                        is Resource.LoadingResource -> {

                        }

                        is Resource.SuccessResource -> {


                            // The id is captured per emission, so the vote click uses the voting
                            // loaded in this emission; if it is null, the click throws at
                            // votingId!!.
                            val votingId = it.data.response?.voting?.id

                            // Both items and the voting type must be non-null here, or !! throws.
                            recreateList(
                                    it.data.response?.items!!,
                                    it.data.response!!.voting?.type!!
                            )




                            // The listener is replaced on every successful load. The cast only
                            // holds while setItems has installed the ACTIVE adapter; with the
                            // results adapter it throws ClassCastException.
                            this@VotingFragment.view!!.findViewById<MaterialButton>(R.id.buttonVote).setOnClickListener { _  ->
                                val selectedItem = (this@VotingFragment.view!!.findViewById<RecyclerView>(R.id.list).adapter as InteractiveVotingListAdapter).getSelectedItem()

                                viewModel.vote(
                                        selectedItem.id!!,
                                        votingId!!
                                )

                            }
                        }

                        is Resource.ErrorResource -> {

                        }
                    }


                }
        )


        viewModel.voteLiveData.observe(
                viewLifecycleOwner,
                Observer { it ->

                    when (it) {
                        is Resource.LoadingResource -> {

                            showProgressDialog()

                        }

                        is Resource.SuccessResource -> {

                            hideProgressDialog()

                            // Hiding the button stops another vote until an item is tapped again
                            // in a newly loaded active list.
                            this@VotingFragment.view!!.findViewById<MaterialButton>(R.id.buttonVote).visibility = View.GONE


                            // reload the voting after a successful vote
                            viewModel.getMatchVoting()

                        }

                        is Resource.ErrorResource -> {

                            hideProgressDialog()

                        }
                    }
                })

        // The first request is made only after both observers are registered, so its results reach
        // them.
        viewModel.getMatchVoting()
    }


    /**
     * Each row becomes exactly two cells, with a null option replaced by an empty placeholder. For
     * example, rows (A, B) and (C, null) give [A, B, C, empty], which fills two grid rows.
     */
    fun recreateList(
            list: ArrayList<InteractiveVotingRowItem>,
            type: InteractiveVoting.Type
    ) {


        var items = arrayListOf<InteractiveVotingItem>()

        // each row yields two grid cells; a missing option becomes an empty placeholder
        for (vItem in list) {

            if (vItem.leftOption == null) {
                val vEmptyItem = InteractiveVotingItem()
                vEmptyItem.isEmpty = true
                items.add(vEmptyItem)
            } else {
                items.add(vItem.leftOption!!)
            }


            if (vItem.rightOption == null) {
                val vEmptyItem = InteractiveVotingItem()
                vEmptyItem.isEmpty = true
                items.add(vEmptyItem)
            } else {
                items.add(vItem.rightOption!!)
            }


        }

        setItems(
                items,
                type
        )
    }


}
