/*
 * Base for dialog fragments with helpers that swap visibility between a loading view and a content
 * view, show short toasts, and reach the application's Dagger component through the host activity.
 */
package by.drarito.life.base

import android.support.v4.app.DialogFragment
import android.view.View
import android.widget.Toast

import by.drarito.life.ITVLifeApp
import by.drarito.life.di.component.ApplicationComponent

/**
 * Базовый фрагмент, от которого прямо или косвенно наследуются
 * остальные фрагменты
 */
abstract class BaseDialogFragment: DialogFragment() {

    fun showLoading(loadingView: View, contentView: View) {
        loadingView.visibility = View.VISIBLE
        contentView.visibility = View.GONE
    }


    fun hideLoading(loadingView: View, contentView: View) {
        loadingView.visibility = View.GONE
        contentView.visibility = View.VISIBLE
    }

    fun showToast(text: String) {
        Toast.makeText(context,text, Toast.LENGTH_SHORT).show()
    }

    fun getAppComponent(): ApplicationComponent {
        // While detached, activity is null, the null value fails the non-null cast and this
        // throws; call it only while attached.
        return (activity?.applicationContext as ITVLifeApp).applicationComponent
    }

}
