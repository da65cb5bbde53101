/*
 * Builds a blocking wait dialog: an indeterminate progress spinner with a please-wait message,
 * which cannot be cancelled by the back button or an outside tap, tinted with app colors. It comes
 * back unshown, so the caller must show it and later dismiss it.
 */
package by.drarito.life.utils

import android.content.Context
import android.support.v4.content.ContextCompat
import by.drarito.life.R
import com.afollestad.materialdialogs.MaterialDialog

class DialogHelpers {
    companion object {
        fun getMaterialDialog(context: Context): MaterialDialog {
            return MaterialDialog.Builder(context)
                .cancelable(false)
                .content("Пожалуйста подождите...")
                .progress(true, 0)
                .contentColor(ContextCompat.getColor(context, R.color.black))
                .widgetColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .build()
        }
    }
}
