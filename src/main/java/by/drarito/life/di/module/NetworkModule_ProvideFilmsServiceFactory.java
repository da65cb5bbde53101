/*
 * Creates a FilmsService through NetworkModule.provideFilmsService using a Retrofit pulled from
 * the injected provider on each request. Nothing is stored between calls; each get repeats the
 * module call.
 */
package by.drarito.life.di.module;

import by.drarito.life.network.services.FilmsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideFilmsServiceFactory implements Factory<FilmsService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideFilmsServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FilmsService get() {
    // A null service fails fast with NullPointerException and the message below.
    return Preconditions.checkNotNull(
        module.provideFilmsService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation method, equivalent to the constructor.
   */
  public static NetworkModule_ProvideFilmsServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideFilmsServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetworkModule#provideFilmsService(Retrofit)}. */
  public static FilmsService proxyProvideFilmsService(
      NetworkModule instance, Retrofit retrofit) {
    // Direct path for callers that already hold a Retrofit; same null rule.
    return Preconditions.checkNotNull(
        instance.provideFilmsService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
