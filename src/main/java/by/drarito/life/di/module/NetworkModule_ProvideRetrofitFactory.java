/*
 * Assembles a Retrofit by gathering a converter factory, a call adapter factory and an
 * OkHttpClient from three providers and passing them to NetworkModule.provideRetrofit. All three
 * inputs are fetched on every get and nothing is cached here, so whether one Retrofit is shared
 * depends on the module or on scoping outside this class. Both get and the static proxy reject a
 * null Retrofit with NullPointerException.
 */
package by.drarito.life.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * Each of the three providers is queried once per get and none at construction.
   */
  private final Provider<Converter.Factory> converterFactoryProvider;

  private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;
  private final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideRetrofitFactory(
      NetworkModule module,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.converterFactoryProvider = converterFactoryProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the converter factory, then the call adapter
    // factory, then the client are requested in that order before the module runs.
    return Preconditions.checkNotNull(
        module.provideRetrofit(
            converterFactoryProvider.get(), callAdapterFactoryProvider.get(), clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideRetrofitFactory create(
      NetworkModule module,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideRetrofitFactory(
        module, converterFactoryProvider, callAdapterFactoryProvider, clientProvider);
  }

  /** Proxies {@link NetworkModule#provideRetrofit(Converter.Factory, CallAdapter.Factory, OkHttpClient)}. */
  public static Retrofit proxyProvideRetrofit(
      NetworkModule instance,
      Converter.Factory converterFactory,
      CallAdapter.Factory callAdapterFactory,
      OkHttpClient client) {
    // Static path taking the three dependencies directly; same null check.
    return Preconditions.checkNotNull(
        instance.provideRetrofit(converterFactory, callAdapterFactory, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
