/*
 * Builds a ChannelsService through NetworkModule.provideChannelsService, with the Retrofit drawn
 * from the injected provider at call time. Null results are rejected on both the instance and
 * static paths.
 */
package by.drarito.life.di.module;

import by.drarito.life.network.services.ChannelsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideChannelsServiceFactory implements Factory<ChannelsService> {
  private final NetworkModule module;

  /**
   * Not resolved in the constructor, so building this factory does not request a Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideChannelsServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChannelsService get() {
    // Throws NullPointerException with the fixed message if provideChannelsService yields null.
    return Preconditions.checkNotNull(
        module.provideChannelsService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideChannelsServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideChannelsServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetworkModule#provideChannelsService(Retrofit)}. */
  public static ChannelsService proxyProvideChannelsService(
      NetworkModule instance, Retrofit retrofit) {
    // Bypasses providers; the caller passes the module and Retrofit.
    return Preconditions.checkNotNull(
        instance.provideChannelsService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
