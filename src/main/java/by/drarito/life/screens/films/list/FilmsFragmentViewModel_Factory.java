/*
 * Creates a FilmsFragmentViewModel by taking a FilmsRepository from the stored provider and
 * passing it to the constructor. Each get() call returns a new view model, and create() builds
 * this factory from a provider.
 */
package by.drarito.life.screens.films.list;

import by.drarito.life.network.repositories.FilmsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilmsFragmentViewModel_Factory implements Factory<FilmsFragmentViewModel> {
  private final Provider<FilmsRepository> filmsRepositoryProvider;

  public FilmsFragmentViewModel_Factory(Provider<FilmsRepository> filmsRepositoryProvider) {
    this.filmsRepositoryProvider = filmsRepositoryProvider;
  }

  @Override
  public FilmsFragmentViewModel get() {
    // The repository is fetched per call, not held by the factory.
    return new FilmsFragmentViewModel(filmsRepositoryProvider.get());
  }

  public static FilmsFragmentViewModel_Factory create(
      Provider<FilmsRepository> filmsRepositoryProvider) {
    return new FilmsFragmentViewModel_Factory(filmsRepositoryProvider);
  }
}
