/*
 * Supplies a PreferenceManager built by ApplicationModule.providePreferences from a Context
 * obtained through the injected provider. The Context is fetched on each get, and a null manager
 * becomes a NullPointerException on both paths.
 */
package by.drarito.life.di.module;

import android.content.Context;

import by.drarito.life.storage.PreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePreferencesFactory
    implements Factory<PreferenceManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidePreferencesFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceManager get() {
    // No caching here: each call asks the module again, so whether instances are shared depends on
    // the module or on scoping applied by whoever holds this factory.
    return Preconditions.checkNotNull(
        module.providePreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvidePreferencesFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidePreferencesFactory(module, contextProvider);
  }

  /** Proxies {@link ApplicationModule#providePreferences(Context)}. */
  public static PreferenceManager proxyProvidePreferences(
      ApplicationModule instance, Context context) {
    // Direct call path with an explicit Context; same non-null rule.
    return Preconditions.checkNotNull(
        instance.providePreferences(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
