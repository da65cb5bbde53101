/*
 * Provides a FavoritesService by passing the Retrofit returned from its provider to
 * NetworkModule.provideFavoritesService. Both access paths return a non-null service or throw
 * NullPointerException.
 */
package by.drarito.life.di.module;

import by.drarito.life.network.services.FavoritesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideFavoritesServiceFactory
    implements Factory<FavoritesService> {
  private final NetworkModule module;

  /**
   * Asked for a Retrofit each time get runs, never in the constructor.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideFavoritesServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FavoritesService get() {
    // Retrofit is obtained first, then the module builds the service, then the result is
    // null-checked.
    return Preconditions.checkNotNull(
        module.provideFavoritesService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideFavoritesServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    // Wraps the arguments unchanged in a new factory.
    return new NetworkModule_ProvideFavoritesServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetworkModule#provideFavoritesService(Retrofit)}. */
  public static FavoritesService proxyProvideFavoritesService(
      NetworkModule instance, Retrofit retrofit) {
    // Same flow with a caller-supplied module instance and Retrofit.
    return Preconditions.checkNotNull(
        instance.provideFavoritesService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
