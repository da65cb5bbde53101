/*
 * Creates a PlayerEventsService through NetworkModule.providePlayerEventsService, using a Retrofit
 * requested from the injected provider on each get. The static proxy accepts the Retrofit
 * directly; both paths refuse a null service.
 */
package by.drarito.life.di.module;

import by.drarito.life.network.services.PlayerEventsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePlayerEventsServiceFactory
    implements Factory<PlayerEventsService> {
  private final NetworkModule module;

  /**
   * Not touched by the constructor, so creating this factory does not request a Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePlayerEventsServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PlayerEventsService get() {
    // A null from the module surfaces here as NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePlayerEventsService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvidePlayerEventsServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePlayerEventsServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetworkModule#providePlayerEventsService(Retrofit)}. */
  public static PlayerEventsService proxyProvidePlayerEventsService(
      NetworkModule instance, Retrofit retrofit) {
    // Same module call and null check with caller-supplied values.
    return Preconditions.checkNotNull(
        instance.providePlayerEventsService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
