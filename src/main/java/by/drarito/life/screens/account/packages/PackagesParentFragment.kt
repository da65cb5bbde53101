/*
 * Shows the account's packets as pages in a pager, with a subscribe button that sends a term of 1
 * or 30 days. onViewCreated first injects the factory, then gets the view model and registers
 * observers on its two LiveData streams. It wires the button and only then calls getPackets. The
 * packets stream fills the pager adapter on success. The term stream drives a progress dialog and
 * a result toast.
 */
package by.drarito.life.screens.account.packages

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.design.button.MaterialButton
import android.support.v7.widget.AppCompatRadioButton
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import by.drarito.life.R
import by.drarito.life.base.BaseFragment
import by.drarito.life.base.BaseViewPagerAdapter
import by.drarito.life.base.Resource
import by.drarito.life.base.ViewModelFactory
import by.drarito.life.models.account.PacketsResponse
import by.drarito.life.models.account.SetPacketsResponse
import by.drarito.life.screens.account.packages.child.PackagesChildFragment
import by.drarito.life.utils.WrapContentViewPager

import javax.inject.Inject

class PackagesParentFragment : BaseFragment() {

    /**
     * Filled by the inject call in onViewCreated; being lateinit, reading it before that call
     * throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PackagesParentFragmentViewModel>
    lateinit var viewModel: PackagesParentFragmentViewModel
    lateinit var pagerAdapter: BaseViewPagerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_parent_packages, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the ViewModelProviders call below, which reads viewModelFactory.
        getAppComponent().inject(this)

        // childFragmentManager makes the page fragments children of this fragment rather than of
        // the activity.
        pagerAdapter = BaseViewPagerAdapter(childFragmentManager)

        // Scoped to this fragment, so the same view model and its stored LiveData values come back
        // when only the view is recreated.
        viewModel = ViewModelProviders.of(this, viewModelFactory)[PackagesParentFragmentViewModel::class.java]

        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // is not stacked again on each onViewCreated.
        viewModel.packagesLiveData.observe(viewLifecycleOwner, object : Observer<Resource<PacketsResponse>> {
            override fun onChanged(resource: Resource<PacketsResponse>?) {
                when (resource) {
                    is Resource.LoadingResource -> {}
                    is Resource.SuccessResource -> {
                        // One page per packet, in list order, with packet.title as the page title;
                        // an empty list adds no pages.
                        resource.data.packets.forEach { packet ->
                            pagerAdapter.addFragment(PackagesChildFragment.newInstance(packet), packet.title)
                        }
                        // The adapter is set on the pager only after every page is added.
                        this@PackagesParentFragment.view!!.findViewById<WrapContentViewPager>(R.id.viewPager).adapter = pagerAdapter
                    }
                    is Resource.ErrorResource -> {
                        // toString turns a null exception message into text instead of passing
                        // null to showToast.
                        showToast(resource.error.message.toString())
                    }
                }
            }
        })

        // Every Loading shows the dialog, and both Success and Error hide it.
        viewModel.terminLiveData.observe(viewLifecycleOwner, object : Observer<Resource<SetPacketsResponse>> {
            override fun onChanged(resource: Resource<SetPacketsResponse>?) {
                when (resource) {
                    is Resource.LoadingResource -> {
                        showProgressDialog()
                    }
                    is Resource.SuccessResource -> {
                        hideProgressDialog()
                        try {
                            // Shows only the first packet's message; any exception, such as an
                            // empty packets list, is caught and no toast appears.
                            showToast(resource.data.packets[0].message)
                        } catch (e: Exception) {
                        }
                    }
                    is Resource.ErrorResource -> {
                        hideProgressDialog()
                        showToast(resource.error.message.toString())
                    }
                }
            }
        })

        this.view!!.findViewById<MaterialButton>(R.id.subscribeButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(clicked: View) {
                // one day when the radio is checked, otherwise thirty days
                viewModel.setTermin(if (this@PackagesParentFragment.view!!.findViewById<AppCompatRadioButton>(R.id.one_day_radio).isChecked) {
                    1
                } else {
                    30
                })
            }
        })

        // Runs last, after both observers and the click listener are in place.
        viewModel.getPackets()

    }
}
