/*
 * Builds a PromoService via NetworkModule.providePromoService from the Retrofit its provider
 * returns. Every get calls both the provider and the module again and fails with
 * NullPointerException on a null result.
 */
package by.drarito.life.di.module;

import by.drarito.life.network.services.PromoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePromoServiceFactory implements Factory<PromoService> {
  private final NetworkModule module;

  /**
   * Kept as a provider so a Retrofit is fetched only inside get.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePromoServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PromoService get() {
    return Preconditions.checkNotNull(
        module.providePromoService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvidePromoServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    // Returns a new factory holding the given module and provider.
    return new NetworkModule_ProvidePromoServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetworkModule#providePromoService(Retrofit)}. */
  public static PromoService proxyProvidePromoService(
      NetworkModule instance, Retrofit retrofit) {
    // Same null rule for callers passing a Retrofit directly.
    return Preconditions.checkNotNull(
        instance.providePromoService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
