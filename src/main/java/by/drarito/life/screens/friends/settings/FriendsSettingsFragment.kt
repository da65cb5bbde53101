/*
 * Loads the two sharing settings through FriendsFragmentViewModel, shows them as switches and
 * saves them with the contact phone numbers. Two LiveData streams drive the screen.
 * settingsLiveData fills the switches and shows loading inline. setSettingsLiveData shows a
 * progress dialog while saving and closes the screen on success. Both observers are tied to
 * viewLifecycleOwner, so they stop when the view is destroyed and a recreated view registers fresh
 * ones.
 */
package by.drarito.life.screens.friends.settings

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.provider.ContactsContract
import android.support.design.button.MaterialButton
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch

import by.drarito.life.R
import by.drarito.life.base.BaseFragment
import by.drarito.life.base.Resource
import by.drarito.life.base.ViewModelFactory
import by.drarito.life.screens.friends.FriendsFragmentViewModel
import by.drarito.life.utils.Helpers

import javax.inject.Inject

/**
 * Lets the user choose whether to share what they watch and see what friends watch. Saving sends
 * both choices with the phone numbers of the contacts; FriendsFragment opens this screen only once
 * reading the contacts is allowed.
 */
class FriendsSettingsFragment : BaseFragment() {

    /**
     * Filled by getAppComponent().inject in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<FriendsFragmentViewModel>

    lateinit var viewModel: FriendsFragmentViewModel

    companion object {
        /**
         * The instance number travels in the arguments under ARGS_INSTANCE, so it survives the
         * fragment being recreated from saved state.
         */
        fun newInstance(instance: Int): FriendsSettingsFragment {
            val fragment = FriendsSettingsFragment()
            val bundle = Bundle()
            bundle.putInt(ARGS_INSTANCE, instance)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_friends_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the ViewModelProviders call below, which needs viewModelFactory.
        getAppComponent().inject(this)

        // Scoped to this fragment, so its settings state belongs to this screen and is cleared
        // when the fragment is finally destroyed.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(FriendsFragmentViewModel::class.java)

        viewModel.settingsLiveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Resource.LoadingResource -> showLoading()
                is Resource.SuccessResource -> {
                    hideLoading()
                    // The server sends each setting as a number. Only 1 turns a switch on; 0, null
                    // or any other value leaves it off.
                    requireView().findViewById<Switch>(R.id.share_info_switch).isChecked = it.data.shareInfo == 1
                    requireView().findViewById<Switch>(R.id.get_info_switch).isChecked = it.data.getInfo == 1
                }
                is Resource.ErrorResource -> {
                    hideLoading()
                    showToast(it.error.message.toString())
                }
            }
        })

        viewModel.setSettingsLiveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Resource.LoadingResource -> showProgressDialog()
                is Resource.SuccessResource -> {
                    hideProgressDialog()
                    showToast(it.data.message)
                    // After a successful save the screen closes as if Back were pressed. The safe
                    // call skips this when the fragment is no longer attached.
                    activity?.onBackPressed()
                }
                is Resource.ErrorResource -> {
                    hideProgressDialog()
                    showToast(it.error.message.toString())
                }
            }
        })

        // Requests the current settings each time the view is created, including after a rotation.
        viewModel.getUserSettings()

        requireView().findViewById<MaterialButton>(R.id.save_button).setOnClickListener {
            // The switches are read at the moment of the tap, so the saved values are what the
            // user sees, not what the server last sent.
            viewModel.setUserSettings(
                readContactPhones(),
                requireView().findViewById<Switch>(R.id.share_info_switch).isChecked,
                requireView().findViewById<Switch>(R.id.get_info_switch).isChecked
            )
        }
    }

    /**
     * Digits of every phone number in the contacts, each once.
     */
    private fun readContactPhones(): ArrayList<String> {
        // A LinkedHashSet keeps a number stored in several contacts only once and keeps the order
        // the provider returned.
        val phones = LinkedHashSet<String>()
        // The projection asks only for the NUMBER column, so index 0 below is that column. If
        // query returns null, the list is empty. use closes the cursor even if reading throws.
        requireActivity().contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER), null, null, null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // A null number counts as empty, and a number with no digits left is skipped, so
                // no empty strings reach the view model.
                val phone = Helpers.stripNonDigits(cursor.getString(0) ?: "")
                if (phone.isNotEmpty()) phones.add(phone)
            }
        }
        return ArrayList(phones)
    }
}
