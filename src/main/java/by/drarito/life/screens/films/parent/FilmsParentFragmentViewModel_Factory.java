/*
 * Builds a FilmsParentFragmentViewModel by drawing a FilmsRepository from the held provider and
 * handing it to the view model's constructor. Each get() creates a fresh instance, and the static
 * create() wraps a provider in a new factory.
 */
package by.drarito.life.screens.films.parent;

import by.drarito.life.network.repositories.FilmsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilmsParentFragmentViewModel_Factory implements Factory<FilmsParentFragmentViewModel> {
  private final Provider<FilmsRepository> filmsRepositoryProvider;

  public FilmsParentFragmentViewModel_Factory(Provider<FilmsRepository> filmsRepositoryProvider) {
    this.filmsRepositoryProvider = filmsRepositoryProvider;
  }

  @Override
  public FilmsParentFragmentViewModel get() {
    // The provider is queried on each call, so repository reuse follows its scope.
    return new FilmsParentFragmentViewModel(filmsRepositoryProvider.get());
  }

  public static FilmsParentFragmentViewModel_Factory create(
      Provider<FilmsRepository> filmsRepositoryProvider) {
    return new FilmsParentFragmentViewModel_Factory(filmsRepositoryProvider);
  }
}
