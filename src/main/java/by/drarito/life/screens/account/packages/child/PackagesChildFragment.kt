/*
 * Shows one package passed in as JSON, with the user's login, the package title and its expiry
 * date, and lets the user trigger the turbo request. onViewCreated injects dependencies, decodes
 * the package, gets the view model and subscribes to its result LiveData before the button can
 * fire it. Each request state from the view model maps to showing or hiding a progress dialog and
 * a toast.
 */
package by.drarito.life.screens.account.packages.child

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import by.drarito.life.R
import by.drarito.life.base.BaseFragment
import by.drarito.life.base.Resource
import by.drarito.life.base.ViewModelFactory
import by.drarito.life.models.account.PacketsResponse

import com.google.gson.Gson

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_package_child.*

class PackagesChildFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PackagesChildFragmentViewModel>

    lateinit var viewModel: PackagesChildFragmentViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_package_child, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injection must run before viewModelFactory is read when the view model is created below,
        // or the lateinit field throws.
        getAppComponent().inject(this)

        // Reads back the JSON string that newInstance stored under the same "object" key; this
        // must run before packet is used for the texts below.
        packet = Gson().fromJson(arguments?.getString("object"), PacketsResponse.Packet::class.java)

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PackagesChildFragmentViewModel::class.java)

        // Observing with viewLifecycleOwner ties the subscription to the view, so a recreated view
        // does not keep an older observer.
        viewModel.setTurboButtonLiveData.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is Resource.LoadingResource -> {
                    showProgressDialog()
                }
                is Resource.SuccessResource -> {
                    hideProgressDialog()

                    // On success the toast shows the message carried in the response's status
                    // object.
                    showToast(result.data!!.statusMessageResponse.message)
                }
                is Resource.ErrorResource -> {
                    hideProgressDialog()

                    showToast(result.error.message.toString())
                }
            }
        })

        login_text.text = viewModel.preferenceManager.userLogin
        subscribes_text.text = packet.title
        terms_text.text = packet.expireDate

        enable_turbo_button.setOnClickListener { viewModel.setTurboButton() }
    }

    companion object {
        /**
         * Serializes the package to JSON with Gson under "object", because onViewCreated decodes
         * it from that key.
         */
        fun newInstance(packet: PacketsResponse.Packet): PackagesChildFragment {
            val fragment = PackagesChildFragment()
            val bundle = Bundle()
            bundle.putString("object", Gson().toJson(packet))
            fragment.arguments = bundle
            return fragment
        }
    }

    // Set only in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
    lateinit var packet: PacketsResponse.Packet
}
