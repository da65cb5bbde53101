package by.drarito.life.di.module

import by.drarito.life.ITVLifeApp
import by.drarito.life.storage.PreferenceManager

import dagger.Module
import dagger.Provides

/**
 * Hands out the preference manager the application created in onCreate.
 */
@Module
class PreferenceModule {

    @Provides
    fun providePreferenceManagerNew(): PreferenceManager = ITVLifeApp.getInstance()!!.preferenceManager!!
}
