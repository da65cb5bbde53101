/*
 * Base for the app's activities: onCreate inflates the subclass's layout and builds one progress
 * dialog, which showProgressDialog and hideProgressDialog toggle and onDestroy dismisses. It also
 * wraps runtime permission checks and requests for storage and camera, plain and custom toasts,
 * immersive full-screen flags, and access to the application's Dagger component. Subclasses supply
 * the layout resource and an initViewModel hook.
 */
package by.drarito.life.base

import android.content.pm.PackageManager
import android.os.Bundle
import android.support.annotation.LayoutRes
import android.support.v4.app.ActivityCompat
import android.support.v7.app.AppCompatActivity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import by.drarito.life.ITVLifeApp
import by.drarito.life.R
import by.drarito.life.di.component.ApplicationComponent
import by.drarito.life.utils.DialogHelpers

import com.afollestad.materialdialogs.MaterialDialog

/**
 * Базовая активити, которая обрамляет все остальные активити.
 * Там содержится общая логика для всех нижних активити.
 */
abstract class BaseActivity: AppCompatActivity() {

    protected abstract fun initViewModel()
    /**
     * onCreate passes this straight to setContentView, so it must name a valid layout resource
     * before any view lookups in subclasses.
     */
    @LayoutRes
    protected abstract fun getLayoutResourceId(): Int


    /**
     * Stays null until onCreate runs; the null-safe calls in show, hide and dismiss then do
     * nothing instead of throwing.
     */
    var progressDialog: MaterialDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResourceId())
        progressDialog = DialogHelpers.getMaterialDialog(this)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The toolbar home button closes this activity outright instead of navigating to a
        // declared parent.
        if (item?.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun showProgressDialog() {
        progressDialog?.show()
    }

    fun hideProgressDialog() {
        progressDialog?.hide()
    }

    override fun onDestroy() {
        // hide keeps the dialog's window, so it is dismissed with the activity.
        progressDialog?.dismiss()
        super.onDestroy()
    }

    fun getAppComponent(): ApplicationComponent {
        // The cast needs ITVLifeApp to be the manifest's application class; any other Application
        // type throws ClassCastException here.
        return (applicationContext as ITVLifeApp).applicationComponent
    }

    //Проверка разрешения на чтение
    fun checkReadStoragePermission() : Boolean {
        val result = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)

        return result == PackageManager.PERMISSION_GRANTED
    }

    //Запрос разрешения на чтение
    fun requestReadPermission() {
        // Both permission requests in this class use request code 1, so a result handler sees the
        // same code for either request.
        ActivityCompat.requestPermissions(this,arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE),1)
    }

    //Проверка разрешения на камеру и чтение
    fun checkCameraPermission() : Boolean  {
        val resultCamera = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)
        val resultRead = checkReadStoragePermission()
        // True only when camera and read storage are both granted; either one missing gives false.
        return resultCamera == PackageManager.PERMISSION_GRANTED  && resultRead
    }

    //Запрос разрешения на камеру и чтение
    fun requestCameraPermission() {
        ActivityCompat
            .requestPermissions(
                this,
                arrayOf(
                    android.Manifest.permission.CAMERA,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                1)
    }

    fun showToastError(text: String) {
        Toast.makeText(this,text,Toast.LENGTH_SHORT).show()
    }

    fun showToast(text: String) {
        Toast.makeText(this,text,Toast.LENGTH_SHORT).show()
    }

    fun hideNavAndStatusBar() {
        val decorView = window.decorView
        // The layout flags let content draw behind the bars, the hide flags remove them, and
        // immersive sticky lets a swipe show them briefly before they hide again on their own.
        decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    fun showCustomToast(layoutId: Int, textToast: String) {
        // Inflated with no parent because the toast supplies its window; the layout must contain a
        // TextView with id text or the cast below fails.
        val layout = layoutInflater.inflate(R.layout.notification_added_toast_view, null) as ViewGroup
        val text: TextView =
                layout.findViewById(R.id.text)
        text.text = textToast


        val toast = Toast(applicationContext)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = layout
        toast.show()
        // Each custom toast also reapplies the full-screen flags, so the bars are hidden again
        // after it is shown.
        hideNavAndStatusBar()
    }

}
