/*
 * Base for the app's fragments: onAttach keeps the host as a FragmentNavigation when it implements
 * that interface, and onCreate reads instanceNumber from the arguments and builds a progress
 * dialog on the host activity. Loading helpers swap visibility between a loading view and a
 * content view, either passed in or found by the loading and content_view ids inside the
 * fragment's own view.
 */
package by.drarito.life.base

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View
import android.widget.TextView
import android.widget.Toast

import by.drarito.life.ITVLifeApp
import by.drarito.life.R
import by.drarito.life.di.component.ApplicationComponent
import by.drarito.life.utils.DialogHelpers

import com.afollestad.materialdialogs.MaterialDialog

/**
 * Базовый фрагмент, от которого прямо или косвенно наследуются
 * остальные фрагменты
 */
open class BaseFragment : Fragment() {
    /**
     * Assigned only when the host implements FragmentNavigation; reading it under any other host
     * throws UninitializedPropertyAccessException.
     */
    lateinit var fragmentNavigation: FragmentNavigation

    internal var instanceNumber = 0

    lateinit var progressDialog: MaterialDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            // getInt gives 0 when the key is missing, the same value instanceNumber has without
            // arguments.
            instanceNumber = args.getInt(ARGS_INSTANCE)
        }
        // onCreate runs after attach, so activity is set here; the assertion throws if the
        // fragment is somehow unattached.
        progressDialog = DialogHelpers.getMaterialDialog(activity!!)
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is FragmentNavigation) {
            this.fragmentNavigation = context
        }
    }

    fun showProgressDialog() {
        progressDialog.show()
    }

    fun hideProgressDialog() {
        progressDialog.dismiss()
    }


    fun showToast(text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    fun showLoading(loadingView: View, contentView: View) {
        loadingView.visibility = View.VISIBLE
        contentView.visibility = View.GONE
    }

    /**
     * Needs views with ids loading and content_view in this fragment's layout; a missing view, or
     * no view yet, makes each line a silent no-op.
     */
    fun showLoading() {
        view?.findViewById<View>(R.id.loading)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.content_view)?.visibility = View.GONE
    }

    fun hideLoading() {
        view?.findViewById<View>(R.id.loading)?.visibility = View.GONE
        view?.findViewById<View>(R.id.content_view)?.visibility = View.VISIBLE
    }

    fun hideLoading(loadingView: View, contentView: View) {
        loadingView.visibility = View.GONE
        contentView.visibility = View.VISIBLE
    }

    /**
     * view is null before onCreateView returns one and after onDestroyView, so calling this
     * outside that span throws.
     */
    fun requireView(): View = view ?: throw IllegalStateException("Fragment $this has no view")

    fun getAppComponent(): ApplicationComponent {
        return (activity?.applicationContext as ITVLifeApp).applicationComponent
    }

    /**
     * No method here hides emptyView again, so callers that later show content must reset its
     * visibility themselves.
     */
    fun showEmptyViewWithText(text: String, emptyView: TextView, contentView: View) {
        emptyView.text = text
        emptyView.visibility = View.VISIBLE
        contentView.visibility = View.GONE
    }


    companion object {
        /**
         * Key under which onCreate reads instanceNumber from the arguments.
         */
        var ARGS_INSTANCE = "com.ncapdevi.sample.argsInstance"
            /**
             * Only the companion can reassign the key; other code reads it.
             */
            private set
    }

}
