/*
 * Builds an EntertainmentFragmetViewModel from an EntertainmentRepository that is fetched through
 * a Provider whenever get() is called.
 */
package by.drarito.life.screens.entertainment;

import by.drarito.life.network.repositories.EntertainmentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntertainmentFragmetViewModel_Factory implements Factory<EntertainmentFragmetViewModel> {
  private final Provider<EntertainmentRepository> entertainmentRepositoryProvider;

  public EntertainmentFragmetViewModel_Factory(
      Provider<EntertainmentRepository> entertainmentRepositoryProvider) {
    this.entertainmentRepositoryProvider = entertainmentRepositoryProvider;
  }

  @Override
  public EntertainmentFragmetViewModel get() {
    // Nothing is cached: every call constructs a new view model, and only the provider decides
    // whether the repository instance is reused.
    return new EntertainmentFragmetViewModel(entertainmentRepositoryProvider.get());
  }

  public static EntertainmentFragmetViewModel_Factory create(
      Provider<EntertainmentRepository> entertainmentRepositoryProvider) {
    return new EntertainmentFragmetViewModel_Factory(entertainmentRepositoryProvider);
  }
}
