/*
 * Makes a fresh InteractiveFragmentVewModel on every get call, passing it the
 * InteractiveRespository the provider returns at that time; create is a static shortcut for the
 * constructor.
 */
package by.drarito.life.screens.interactive;

import by.drarito.life.network.repositories.InteractiveRespository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractiveFragmentVewModel_Factory implements Factory<InteractiveFragmentVewModel> {
  private final Provider<InteractiveRespository> interactiveRespositoryProvider;

  public InteractiveFragmentVewModel_Factory(
      Provider<InteractiveRespository> interactiveRespositoryProvider) {
    this.interactiveRespositoryProvider = interactiveRespositoryProvider;
  }

  @Override
  public InteractiveFragmentVewModel get() {
    // Nothing here checks the provider's result, so an exception or null from it reaches the
    // caller or the view model constructor unchanged.
    return new InteractiveFragmentVewModel(interactiveRespositoryProvider.get());
  }

  public static InteractiveFragmentVewModel_Factory create(
      Provider<InteractiveRespository> interactiveRespositoryProvider) {
    return new InteractiveFragmentVewModel_Factory(interactiveRespositoryProvider);
  }
}
