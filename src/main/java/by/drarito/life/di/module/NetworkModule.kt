/*
 * Dagger module that turns one Retrofit setup into the app's API service interfaces. provideGson
 * feeds the Gson converter factory. That factory, the coroutine call adapter and a default OkHttp
 * client all go into provideRetrofit. Each service provider then calls retrofit.create on the
 * Retrofit it receives. Retrofit rejects a base URL whose path does not end in '/', so the same
 * rule holds for any life.api.url value.
 */
package by.drarito.life.di.module

import by.drarito.life.network.services.AccountService
import by.drarito.life.network.services.ChannelsService
import by.drarito.life.network.services.FavoritesService
import by.drarito.life.network.services.FilmsService
import by.drarito.life.network.services.FriendsService
import by.drarito.life.network.services.InteractiveService
import by.drarito.life.network.services.LoginService
import by.drarito.life.network.services.NotificationsService
import by.drarito.life.network.services.PlayerEventsService
import by.drarito.life.network.services.PromoService
import by.drarito.life.utils.BASE_URL

import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory

import dagger.Module
import dagger.Provides

import okhttp3.OkHttpClient

import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Builds the one Retrofit every service comes from. The system property life.api.url, when set,
 * replaces BASE_URL, so a run can point the app at another server.
 */
@Module
class NetworkModule {

    @Provides
    fun provideGson(): Gson = Gson()

    /**
     * Takes the Gson from provideGson, so the converter parses with that instance's settings.
     */
    @Provides
    fun provideConverterFactory(gson: Gson): Converter.Factory = GsonConverterFactory.create(gson)

    /**
     * Lets service methods return Deferred results awaited from coroutines instead of Call
     * objects.
     */
    @Provides
    fun provideCallAdapterFactory(): CallAdapter.Factory = CoroutineCallAdapterFactory()

    /**
     * A client with OkHttp's defaults: no interceptors and the library's standard timeouts.
     */
    @Provides
    fun provideHttpClient(): OkHttpClient = OkHttpClient.Builder().build()

    /**
     * Plain strings (the contacts[] parts) go through the scalars converter, everything else through
     * Gson.
     */
    @Provides
    fun provideRetrofit(converterFactory: Converter.Factory, callAdapterFactory: CallAdapter.Factory, client: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(System.getProperty("life.api.url", BASE_URL))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(callAdapterFactory)
            .client(client)
            .build()

    /**
     * This and the nine providers after it each build their interface with retrofit.create. All
     * ten services therefore share the base URL, converters, call adapter and client chosen above.
     */
    @Provides
    fun provideLognService(retrofit: Retrofit): LoginService = retrofit.create(LoginService::class.java)

    @Provides
    fun providePromoService(retrofit: Retrofit): PromoService = retrofit.create(PromoService::class.java)

    @Provides
    fun provideChannelsService(retrofit: Retrofit): ChannelsService = retrofit.create(ChannelsService::class.java)

    @Provides
    fun provideFilmsService(retrofit: Retrofit): FilmsService = retrofit.create(FilmsService::class.java)

    @Provides
    fun provideFavoritesService(retrofit: Retrofit): FavoritesService = retrofit.create(FavoritesService::class.java)

    @Provides
    fun provideAccountService(retrofit: Retrofit): AccountService = retrofit.create(AccountService::class.java)

    @Provides
    fun provideNotificationService(retrofit: Retrofit): NotificationsService = retrofit.create(NotificationsService::class.java)

    @Provides
    fun provideInteractiveService(retrofit: Retrofit): InteractiveService = retrofit.create(InteractiveService::class.java)

    @Provides
    fun provideFriendsService(retrofit: Retrofit): FriendsService = retrofit.create(FriendsService::class.java)

    @Provides
    fun providePlayerEventsService(retrofit: Retrofit): PlayerEventsService = retrofit.create(PlayerEventsService::class.java)
}
