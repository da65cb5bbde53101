/*
 * Provides a NotificationsService by passing the Retrofit from its provider to
 * NetworkModule.provideNotificationService. Each get repeats both steps and keeps nothing, and a
 * null service from the module ends in NullPointerException.
 */
package by.drarito.life.di.module;

import by.drarito.life.network.services.NotificationsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideNotificationServiceFactory
    implements Factory<NotificationsService> {
  private final NetworkModule module;

  /**
   * Resolved inside get rather than when the factory is built.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideNotificationServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationsService get() {
    // Order: fetch Retrofit, build the service through the module, then require it to be non-null.
    return Preconditions.checkNotNull(
        module.provideNotificationService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideNotificationServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    // Static creation method matching the constructor.
    return new NetworkModule_ProvideNotificationServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetworkModule#provideNotificationService(Retrofit)}. */
  public static NotificationsService proxyProvideNotificationService(
      NetworkModule instance, Retrofit retrofit) {
    // Direct variant for an already-built Retrofit.
    return Preconditions.checkNotNull(
        instance.provideNotificationService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
