/*
 * Shows the user's friends-watch screen, driven by two LiveData streams from the view model. When
 * the view is created, the fragment injects its factory, gets the view model, observes both
 * streams and asks for the user settings. A settings result either shows a message or triggers the
 * friends-watch request, whose result shows either a message or the list. The settings button
 * needs contacts permission before it opens the settings screen, and leaving the view clears both
 * streams so a recreated view starts empty.
 */
package by.drarito.life.screens.friends

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.design.button.MaterialButton
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import by.drarito.life.R
import by.drarito.life.base.BaseFragment
import by.drarito.life.base.Resource
import by.drarito.life.base.ViewModelFactory
import by.drarito.life.screens.friends.settings.FriendsSettingsFragment

import javax.inject.Inject

class FriendsFragment : BaseFragment() {

    /**
     * Set by the inject call in onViewCreated; it must not be read before that call.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<FriendsFragmentViewModel>

    /**
     * Assigned in onViewCreated; onDestroyView also reads it, so it relies on onViewCreated having
     * run first.
     */
    lateinit var viewModel: FriendsFragmentViewModel

    companion object {

        /**
         * Puts the number into the arguments bundle under ARGS_INSTANCE, which Android restores
         * along with the fragment when it is recreated.
         */
        fun newIntance(instannce: Int): FriendsFragment {
            val fragment = FriendsFragment()
            val bundle = Bundle()
            bundle.putInt(ARGS_INSTANCE, instannce)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Uses attachToRoot false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_friends, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before ViewModelProviders, since reading viewModelFactory before injection
        // throws UninitializedPropertyAccessException.
        getAppComponent().inject(this)

        // Scoped to this fragment, so the same view model and its LiveData outlive a destroyed and
        // recreated view.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(FriendsFragmentViewModel::class.java)

        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // registered again on the next onViewCreated.
        viewModel.settingsLiveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Resource.LoadingResource -> {
                    showLoading()
                }
                is Resource.SuccessResource -> {

                    if (it.data.status == 1) {
                        requireView().findViewById<TextView>(R.id.message)
                            .visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.message)
                            .text = getString(R.string.first_time_friends_open)

                        hideLoading()

                    }

                    if (it.data.status == 0) {
                        // With getInfo 1 the loading indicator stays up. The friends-watch
                        // observer hides it when its success arrives.
                        if (it.data.getInfo == 1) {
                            viewModel.getFriendsWatch()
                        } else {
                            hideLoading()

                            requireView().findViewById<TextView>(R.id.message)
                                .visibility = View.VISIBLE
                            requireView().findViewById<TextView>(R.id.message)
                                .text = getString(R.string.you_dont_agree_to_get_info_about_friends)
                        }

                    }
                }
            }
        })

        viewModel.friendsWatchLiveData.observe(viewLifecycleOwner, Observer {

            // The Loading branch does nothing because the loading indicator is already showing
            // from the settings step.
            when (it) {
                is Resource.LoadingResource -> {

                }
                is Resource.SuccessResource -> {
                    hideLoading()
                    val watchResponse = it.data
                    // Status 1 shows the no-friends message. Any other status hides the message
                    // and shows the list built from items.
                    if (watchResponse.status == 1) {
                        requireView().findViewById<TextView>(R.id.message)
                            .visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.message).text =
                            getString(R.string.no_friends_info)
                    } else {
                        requireView().findViewById<TextView>(R.id.message).visibility = View.GONE
                        requireView().findViewById<RecyclerView>(R.id.friends_list).visibility =
                            View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.friends_list).adapter =
                            FriendsWatchAdapter(watchResponse.items)
                    }
                }
            }
        })

        // Runs after both observers are attached. Its result drives the optional friends-watch
        // request in the settings observer.
        viewModel.getUserSettings()

        // Opening the settings screen needs access to the contacts
        requireView().findViewById<MaterialButton>(R.id.settings_button).setOnClickListener {
            // Request code 10 is matched in onRequestPermissionsResult, which finishes the
            // navigation once permission is granted.
            if (ContextCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(android.Manifest.permission.READ_CONTACTS), 10)
            } else {
                fragmentNavigation.pushFragment(FriendsSettingsFragment.newInstance(instanceNumber))
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Checks the permission again instead of reading grantResults. If the user denies it,
        // nothing happens and a later tap asks again.
        if (requestCode == 10 && ContextCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            fragmentNavigation.pushFragment(FriendsSettingsFragment.newInstance(instanceNumber))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // LiveData replays its current value to a new observer, so a recreated view would replay
        // the old settings and friends. Resetting to null clears that, and null matches no branch
        // in the observers above.
        viewModel.settingsLiveData.value = null
        viewModel.friendsWatchLiveData.value = null
    }

}
