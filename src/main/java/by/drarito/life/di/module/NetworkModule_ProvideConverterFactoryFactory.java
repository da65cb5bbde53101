/*
 * Turns the Gson from its provider into a Retrofit Converter.Factory by calling
 * NetworkModule.provideConverterFactory. Each get fetches Gson and invokes the module again, and a
 * null factory is refused with a NullPointerException.
 */
package by.drarito.life.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;

public final class NetworkModule_ProvideConverterFactoryFactory
    implements Factory<Converter.Factory> {
  private final NetworkModule module;

  /**
   * Its Gson is the sole input to the converter factory built in get.
   */
  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideConverterFactoryFactory(
      NetworkModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Converter.Factory get() {
    // Gson is fetched before the module is called, then the result is null-checked.
    return Preconditions.checkNotNull(
        module.provideConverterFactory(gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideConverterFactoryFactory create(
      NetworkModule module, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideConverterFactoryFactory(module, gsonProvider);
  }

  /** Proxies {@link NetworkModule#provideConverterFactory(Gson)}. */
  public static Converter.Factory proxyProvideConverterFactory(
      NetworkModule instance, Gson gson) {
    // Static counterpart taking a Gson directly; a null result fails the same way.
    return Preconditions.checkNotNull(
        instance.provideConverterFactory(gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
