/*
 * Creates a SportFragmentViewModel from an EntertainmentRepository, the same repository type the
 * entertainment view model takes, and fetches it through its Provider on every get() call.
 */
package by.drarito.life.screens.entertainment.sport;

import by.drarito.life.network.repositories.EntertainmentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SportFragmentViewModel_Factory implements Factory<SportFragmentViewModel> {
  private final Provider<EntertainmentRepository> entertainmentRepositoryProvider;

  public SportFragmentViewModel_Factory(
      Provider<EntertainmentRepository> entertainmentRepositoryProvider) {
    this.entertainmentRepositoryProvider = entertainmentRepositoryProvider;
  }

  @Override
  public SportFragmentViewModel get() {
    // Each call builds a new view model around whatever the provider returns.
    return new SportFragmentViewModel(entertainmentRepositoryProvider.get());
  }

  public static SportFragmentViewModel_Factory create(
      Provider<EntertainmentRepository> entertainmentRepositoryProvider) {
    return new SportFragmentViewModel_Factory(entertainmentRepositoryProvider);
  }
}
