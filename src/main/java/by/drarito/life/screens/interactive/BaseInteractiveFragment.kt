package by.drarito.life.screens.interactive

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.View

import by.drarito.life.base.BaseFragment
import by.drarito.life.base.ViewModelFactory

import javax.inject.Inject

/**
 * Base of the match hub's tabs. Each tab shares the view model of the hub that holds it, where
 * eventId is set, so it must be a child of InteractiveParentFragment.
 */
abstract class BaseInteractiveFragment : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<InteractiveFragmentVewModel>
    lateinit var viewModel: InteractiveFragmentVewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getAppComponent().inject(this)
        viewModel = ViewModelProviders.of(parentFragment!!, viewModelFactory).get(InteractiveFragmentVewModel::class.java)
    }
}
