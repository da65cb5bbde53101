/*
 * Supplies NetworkModule's CallAdapter.Factory to Dagger. get() and the static proxy both call
 * provideCallAdapterFactory and reject a null through Preconditions.checkNotNull. The module
 * builds a new CoroutineCallAdapterFactory on each call, so every get() returns a fresh adapter
 * factory.
 */
package by.drarito.life.di.module;

import retrofit2.CallAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideCallAdapterFactoryFactory implements Factory<CallAdapter.Factory> {
  private final NetworkModule module;

  public NetworkModule_ProvideCallAdapterFactoryFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public CallAdapter.Factory get() {
    return Preconditions.checkNotNull(
        module.provideCallAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideCallAdapterFactoryFactory create(NetworkModule module) {
    return new NetworkModule_ProvideCallAdapterFactoryFactory(module);
  }

  /**
   * Same null check as get(), for callers that hold a module instance rather than a factory.
   */
  public static CallAdapter.Factory proxyProvideCallAdapterFactory(NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCallAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
