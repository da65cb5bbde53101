/*
 * Hosts a notifications on/off switch and a list of scheduled notifications, both filled from
 * SettingsFragmentViewModel through four LiveData observers. Deletion is a round trip: a row click
 * records its position in lastSelectedPosition and asks the view model to delete by id, and only a
 * success result removes that row from the adapter and resets the position. The observers are
 * registered before the two initial loads are requested. onDestroyView clears every LiveData value
 * so that a recreated view does not replay old results.
 */
package by.drarito.life.screens.account.settings

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch

import by.drarito.life.R
import by.drarito.life.base.BaseFragment
import by.drarito.life.base.ListItemClickListenerWithPosition
import by.drarito.life.base.Resource
import by.drarito.life.base.ViewModelFactory
import by.drarito.life.models.channels.EpgResponse

import javax.inject.Inject

class SettingsFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<SettingsFragmentViewModel>

    lateinit var viewModel: SettingsFragmentViewModel

    /**
     * Index of the row whose deletion is in flight; -1 means none, which
     * NotificationsListAdapter.removeItem ignores.
     */
    var lastSelectedPosition = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection has to come first because viewModelFactory is lateinit and is used on the next
        // line.
        getAppComponent().inject(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SettingsFragmentViewModel::class.java)
        // Observers are tied to viewLifecycleOwner, so they go away with the view and are
        // registered again each time onViewCreated runs.
        viewModel.changeSettingLiveData.observe(viewLifecycleOwner, Observer { t ->
            when (t) {
                is Resource.LoadingResource -> showProgressDialog()
                is Resource.SuccessResource -> hideProgressDialog()
                is Resource.ErrorResource -> {
                    showToast(t.error.message.toString())
                    hideProgressDialog()
                }
            }
        })
        viewModel.deleteNotificationLiveData.observe(viewLifecycleOwner, Observer { t ->
            when (t) {
                is Resource.LoadingResource -> {
                    showProgressDialog()
                }
                is Resource.SuccessResource -> {
                    hideProgressDialog()
                    (this@SettingsFragment.view!!.findViewById<RecyclerView>(R.id.list).adapter as NotificationsListAdapter).removeItem(lastSelectedPosition)
                    showToast(t.data.message)
                    lastSelectedPosition = -1
                }
                is Resource.ErrorResource -> {
                    showToast(t.error.message.toString())
                    hideProgressDialog()
                }
            }
        })
        // A loading state is deliberately ignored here, so no progress dialog is shown while
        // settings load.
        viewModel.notificationSettingsLiveData.observe(viewLifecycleOwner, Observer { t ->
            when (t) {
                is Resource.LoadingResource -> {
                }
                is Resource.SuccessResource -> {
                    // A settings value of 1 means checked, and any other value means unchecked;
                    // the state is set before the listener below is attached, so on the first
                    // delivery this initial value is not sent back as a change.
                    this@SettingsFragment.view!!.findViewById<Switch>(R.id.get_notifications_switch).isChecked = t.data.settings == 1
                    this@SettingsFragment.view!!.findViewById<Switch>(R.id.get_notifications_switch).setOnCheckedChangeListener { _, isChecked ->
                        viewModel.changeSettingsLiveData(isChecked)
                    }
                }
                is Resource.ErrorResource -> {
                    showToast(t.error.message.toString())
                }
            }
        })
        viewModel.getNotificationsLiveData.observe(viewLifecycleOwner, Observer { t ->
            when (t) {
                is Resource.SuccessResource -> {
                    // Any exception while building the list is swallowed, for example requireView
                    // throwing when no view exists.
                    try {
                        requireView().findViewById<RecyclerView>(R.id.list).adapter = NotificationsListAdapter(t.data.notifications,
                                object : ListItemClickListenerWithPosition<EpgResponse.EpgItem> {
                                    override fun onItemClick(item: EpgResponse.EpgItem, position: Int) {
                                        viewModel.deleteNotification(item.id)
                                        lastSelectedPosition = position
                                    }
                                })
                        requireView().findViewById<RecyclerView>(R.id.list).addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
                    } catch (e: Exception) {
                    }
                }
            }
        })
        // Requests are issued only after all observers are in place, so their results are
        // received.
        viewModel.getNotificationsSettings()
        viewModel.getNotifications()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Null matches none of the when branches in the observers, so a recreated view starts
        // without re-handling stale results.
        viewModel.changeSettingLiveData.value = null
        viewModel.notificationSettingsLiveData.value = null
        viewModel.getNotificationsLiveData.value = null
        viewModel.deleteNotificationLiveData.value = null
    }

}
