/*
 * Hands out an EntertainmentService by fetching a Retrofit from its provider and passing it to
 * ApplicationModule.provideEntertainmenService. Both get and the static proxy reject a null
 * result, so consumers of this binding never receive null.
 */
package by.drarito.life.di.module;

import by.drarito.life.network.services.EntertainmentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideEntertainmenServiceFactory
    implements Factory<EntertainmentService> {
  private final ApplicationModule module;

  /**
   * Read on every get; nothing is cached here.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideEntertainmenServiceFactory(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EntertainmentService get() {
    // checkNotNull throws NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(
        module.provideEntertainmenService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideEntertainmenServiceFactory create(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideEntertainmenServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link ApplicationModule#provideEntertainmenService(Retrofit)}. */
  public static EntertainmentService proxyProvideEntertainmenService(
      ApplicationModule instance, Retrofit retrofit) {
    // Takes ready objects instead of providers but applies the same null check as get.
    return Preconditions.checkNotNull(
        instance.provideEntertainmenService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
