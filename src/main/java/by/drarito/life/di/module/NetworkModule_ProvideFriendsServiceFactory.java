/*
 * Supplies a FriendsService: get fetches Retrofit from its provider and hands it to
 * NetworkModule.provideFriendsService. The static proxy does the same with a caller-given
 * Retrofit, and both refuse a null service.
 */
package by.drarito.life.di.module;

import by.drarito.life.network.services.FriendsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideFriendsServiceFactory
    implements Factory<FriendsService> {
  private final NetworkModule module;

  /**
   * Held unresolved; a Retrofit is requested only when get is called.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideFriendsServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FriendsService get() {
    // checkNotNull raises NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        module.provideFriendsService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideFriendsServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideFriendsServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetworkModule#provideFriendsService(Retrofit)}. */
  public static FriendsService proxyProvideFriendsService(
      NetworkModule instance, Retrofit retrofit) {
    // Same module call and null check as get.
    return Preconditions.checkNotNull(
        instance.provideFriendsService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
