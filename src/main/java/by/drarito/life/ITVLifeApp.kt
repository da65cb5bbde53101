/*
 * The application object starts Firebase, creates the preference manager and stores itself in the
 * companion's static reference during onCreate, so getInstance returns null before onCreate has
 * run. The Dagger component is built lazily on first access, with the application passed to
 * ApplicationModule, and the same component is returned afterwards. logout clears the stored
 * authorization and then calls LoginActivity.show with the application as context.
 */
package by.drarito.life

import android.app.Application

import by.drarito.life.di.component.ApplicationComponent
import by.drarito.life.di.component.DaggerApplicationComponent
import by.drarito.life.di.module.ApplicationModule
import by.drarito.life.screens.auth.LoginActivity
import by.drarito.life.storage.LifePreferenceManager

import com.google.firebase.FirebaseApp

/**
 * Кастомный клас приложения. Тут идет инициализация нужных объектов.
 */
class ITVLifeApp : Application() {
    var preferenceManager: LifePreferenceManager? = null

    val applicationComponent: ApplicationComponent by lazy {
        DaggerApplicationComponent
            .builder()
            .applicationModule(ApplicationModule(this))
            .build()
    }

    companion object {
        private var instance: ITVLifeApp? = null
        private fun setInstance(app: ITVLifeApp) {
            instance = app
        }
        fun getInstance(): ITVLifeApp? {
            return instance
        }
    }
    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        preferenceManager = LifePreferenceManager(this)
        setInstance(this)

    }

    fun logout() {
        preferenceManager?.clearAuthorization()
        LoginActivity.show(this)
    }
}
