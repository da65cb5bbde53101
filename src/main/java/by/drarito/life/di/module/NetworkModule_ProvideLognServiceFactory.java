/*
 * Yields a LoginService from NetworkModule.provideLognService, feeding it the Retrofit the
 * injected provider returns at call time. A null return from the module is rejected with a
 * NullPointerException on both paths.
 */
package by.drarito.life.di.module;

import by.drarito.life.network.services.LoginService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideLognServiceFactory implements Factory<LoginService> {
  private final NetworkModule module;

  /**
   * The only dependency besides the module; requested anew on each get.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideLognServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginService get() {
    // The message below is what appears in the NullPointerException if the module yields null.
    return Preconditions.checkNotNull(
        module.provideLognService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideLognServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideLognServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetworkModule#provideLognService(Retrofit)}. */
  public static LoginService proxyProvideLognService(
      NetworkModule instance, Retrofit retrofit) {
    // Same as get with a Retrofit supplied directly.
    return Preconditions.checkNotNull(
        instance.provideLognService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
