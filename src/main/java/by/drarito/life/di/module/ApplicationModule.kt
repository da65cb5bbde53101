/*
 * Supplies the application Context, a LifePreferenceManager as PreferenceManager, and an
 * EntertainmentService that Retrofit creates from a Retrofit instance provided elsewhere in the
 * component.
 */
package by.drarito.life.di.module

import android.content.Context

import by.drarito.life.ITVLifeApp
import by.drarito.life.network.services.EntertainmentService
import by.drarito.life.storage.LifePreferenceManager
import by.drarito.life.storage.PreferenceManager

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
class ApplicationModule(private val app: ITVLifeApp) {

    @Provides
    fun provideEntertainmenService(retrofit: Retrofit): EntertainmentService = retrofit.create(EntertainmentService::class.java)

    @Provides
    fun provideApplicationContext(): Context = app.applicationContext

    /**
     * Gets its Context from provideApplicationContext, so the preferences hold the application
     * context rather than an activity.
     */
    @Provides
    fun providePreferences(context: Context): PreferenceManager = LifePreferenceManager(context)

}
