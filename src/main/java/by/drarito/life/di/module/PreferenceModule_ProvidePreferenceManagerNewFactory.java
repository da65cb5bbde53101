/*
 * Supplies a PreferenceManager from PreferenceModule.providePreferenceManagerNew, which takes no
 * arguments, so this factory depends on the module object alone. Each get calls the module again
 * and rejects a null result.
 */
package by.drarito.life.di.module;

import by.drarito.life.storage.PreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferenceModule_ProvidePreferenceManagerNewFactory
    implements Factory<PreferenceManager> {
  private final PreferenceModule module;

  public PreferenceModule_ProvidePreferenceManagerNewFactory(PreferenceModule module) {
    this.module = module;
  }

  @Override
  public PreferenceManager get() {
    // Throws NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(
        module.providePreferenceManagerNew(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PreferenceModule_ProvidePreferenceManagerNewFactory create(PreferenceModule module) {
    return new PreferenceModule_ProvidePreferenceManagerNewFactory(module);
  }

  /** Proxies {@link PreferenceModule#providePreferenceManagerNew()}. */
  public static PreferenceManager proxyProvidePreferenceManagerNew(PreferenceModule instance) {
    // Static path on an explicit module instance; same null rule.
    return Preconditions.checkNotNull(
        instance.providePreferenceManagerNew(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
