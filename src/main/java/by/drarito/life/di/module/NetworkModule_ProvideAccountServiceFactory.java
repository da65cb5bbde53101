/*
 * Provides an AccountService by giving NetworkModule.provideAccountService the Retrofit its
 * provider returns. The module object is fixed at construction, while the Retrofit is requested
 * afresh on each get.
 */
package by.drarito.life.di.module;

import by.drarito.life.network.services.AccountService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAccountServiceFactory implements Factory<AccountService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAccountServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountService get() {
    // A null from the module becomes a NullPointerException here rather than reaching the
    // injection site.
    return Preconditions.checkNotNull(
        module.provideAccountService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Keeps both arguments as given in a new factory and does no checking of them.
   */
  public static NetworkModule_ProvideAccountServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAccountServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetworkModule#provideAccountService(Retrofit)}. */
  public static AccountService proxyProvideAccountService(
      NetworkModule instance, Retrofit retrofit) {
    // Same check with arguments supplied directly.
    return Preconditions.checkNotNull(
        instance.provideAccountService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
