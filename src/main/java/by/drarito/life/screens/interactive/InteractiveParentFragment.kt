/*
 * Shows one sports event and its tabbed detail pages. On view creation the fragment injects its
 * dependencies, gets the view model, observes its event live data and asks it to load the event
 * whose id was stored in the arguments. A success result fills the header (tournament, team names,
 * score, logos), hands the event id back to the view model, and adds one child page per recognised
 * tab before the adapter is attached to the pager. The observer handles only loading and success
 * results.
 */
package by.drarito.life.screens.interactive

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import by.drarito.life.R
import by.drarito.life.base.BaseFragment
import by.drarito.life.base.BaseViewPagerAdapter
import by.drarito.life.base.Resource
import by.drarito.life.base.ViewModelFactory
import by.drarito.life.screens.interactive.bookmakers.BookmakersFragment
import by.drarito.life.screens.interactive.interactive.InteractiveFragment
import by.drarito.life.screens.interactive.process.ProcessFragment
import by.drarito.life.screens.interactive.statistic.StatisticFragment
import by.drarito.life.screens.interactive.table.TableFragment
import by.drarito.life.screens.interactive.voting.VotingFragment

import com.squareup.picasso.Picasso

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_interactive_parent.view.*

class InteractiveParentFragment : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<InteractiveFragmentVewModel>
    lateinit var viewModel: InteractiveFragmentVewModel
    lateinit var pagerAdapter: BaseViewPagerAdapter

    companion object {
        /**
         * The event id goes under "id", which onViewCreated reads back, so both keys must stay the
         * same.
         */
        fun newInstance(id: Int, instance: Int): InteractiveParentFragment {
            val fragment = InteractiveParentFragment()

            val args = Bundle()
            args.putInt(ARGS_INSTANCE, instance)
            args.putInt("id", id)

            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_interactive_parent, container, false)

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new adapter is made each time the view is created, so pages from an earlier view are
        // not kept; using childFragmentManager makes the pages children of this fragment.
        pagerAdapter = BaseViewPagerAdapter(childFragmentManager)
        // Injection has to run before the next line, because viewModelFactory is lateinit and
        // reading it earlier throws.
        getAppComponent().inject(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(InteractiveFragmentVewModel::class.java)
        // Updates are tied to the view's lifecycle, so the requireView calls inside the observer
        // run only while the view exists.
        viewModel.eventLiveData.observe(viewLifecycleOwner, Observer {

            when(it)
            {
                is Resource.LoadingResource -> showLoading()
                is Resource.SuccessResource -> {
                    // The response is asserted non-null, so a success carrying no response throws
                    // here.
                    it.data.response!!.run {
                        viewModel.eventId.value=eventId
                        requireView().findViewById<TextView>(R.id.tournament_name).text=tournamentName
                        requireView().findViewById<TextView>(R.id.first_team_name).text=firstTeamName
                        requireView().findViewById<TextView>(R.id.secod_team_name).text=secondTeamName
                        // Scores of 2 and 1 are shown as "2:1".
                        requireView().findViewById<TextView>(R.id.score).text="$firstTeamScore:$secondTeamScore"
                        // An empty or missing logo URL leaves the image view as it was.
                        if(firstTeamLogo?.isNotEmpty() == true)
                        Picasso.get().load(firstTeamLogo).into(requireView().findViewById<ImageView>(R.id.first_team_logo))
                        if(secondTeamImage?.isNotEmpty() == true)
                        Picasso.get().load(secondTeamImage).into(requireView().findViewById<ImageView>(R.id.second_team_logo))
                        // When tabs is null, initTabs is skipped and the pager gets no adapter,
                        // but loading is still hidden.
                        tabs?.let {
                            for(tab in it)
                            {
                                // Names must match exactly, including case, and unknown names add
                                // no page. Pages keep the order of the tabs, a repeated name adds
                                // a second page, and rusName becomes the page title, asserted
                                // non-null.
                                if(tab.name.equals("Table"))
                                    pagerAdapter.addFragment(TableFragment(),tab.rusName!!)
                                if(tab.name.equals("Statistic"))
                                    pagerAdapter.addFragment(StatisticFragment(),tab.rusName!!)
                                if(tab.name.equals("Interactive"))
                                    pagerAdapter.addFragment(InteractiveFragment(),tab.rusName!!)
                                if(tab.name.equals("MatchEvents"))
                                    pagerAdapter.addFragment(ProcessFragment(),tab.rusName!!)
                                if(tab.name.equals("Bets"))
                                    pagerAdapter.addFragment(BookmakersFragment(),tab.rusName!!)
                                if(tab.name.equals("Voting"))
                                    pagerAdapter.addFragment(VotingFragment(),tab.rusName!!)
                            }
                            initTabs()
                        }
                        hideLoading()
                    }
                }
            }
        })
        // A missing "id" key gives -1; the assertion throws only when the arguments bundle itself
        // is null.
        viewModel.getEvent(arguments?.getInt("id",-1)!!)

    }
    // The adapter is set before setupWithViewPager, which creates one tab per adapter page and
    // uses each page's title.
    fun initTabs()
    {
        requireView().viewPager.adapter=pagerAdapter
        requireView().tabs.setupWithViewPager(requireView().viewPager)


    }
}
