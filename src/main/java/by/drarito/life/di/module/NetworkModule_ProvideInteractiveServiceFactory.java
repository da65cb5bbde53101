/*
 * Exposes an InteractiveService built by NetworkModule.provideInteractiveService from a Retrofit
 * supplied by the injected provider. Both get and the static proxy either return a non-null
 * service or throw NullPointerException.
 */
package by.drarito.life.di.module;

import by.drarito.life.network.services.InteractiveService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideInteractiveServiceFactory
    implements Factory<InteractiveService> {
  private final NetworkModule module;

  /**
   * Called on every get, not at construction, so a Retrofit is requested only when a service is
   * needed.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideInteractiveServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InteractiveService get() {
    // Each call builds through the module again; this factory keeps no instance between calls.
    return Preconditions.checkNotNull(
        module.provideInteractiveService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideInteractiveServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideInteractiveServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetworkModule#provideInteractiveService(Retrofit)}. */
  public static InteractiveService proxyProvideInteractiveService(
      NetworkModule instance, Retrofit retrofit) {
    // Static path with explicit arguments and the same null check.
    return Preconditions.checkNotNull(
        instance.provideInteractiveService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
