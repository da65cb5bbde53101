/*
 * Produces InteractiveRespository instances for Dagger, each built around whatever
 * InteractiveService the stored provider hands out when get() runs.
 */
package by.drarito.life.network.repositories;

import by.drarito.life.network.services.InteractiveService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractiveRespository_Factory implements Factory<InteractiveRespository> {
  private final Provider<InteractiveService> interactiveServiceProvider;

  public InteractiveRespository_Factory(
      Provider<InteractiveService> interactiveServiceProvider) {
    this.interactiveServiceProvider = interactiveServiceProvider;
  }

  /**
   * Every call goes back to the provider and constructs a new InteractiveRespository, so any
   * sharing of one instance has to come from outside this class.
   */
  @Override
  public InteractiveRespository get() {
    return new InteractiveRespository(interactiveServiceProvider.get());
  }

  public static InteractiveRespository_Factory create(
      Provider<InteractiveService> interactiveServiceProvider) {
    return new InteractiveRespository_Factory(interactiveServiceProvider);
  }
}
