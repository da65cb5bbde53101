/*
 * Builds a FilmDetailsFragmentViewModel that needs two dependencies, a FilmsRepository and a
 * FavoritesRepository, each taken from its own provider. Both providers are kept from
 * construction, and each get() makes a new view model. create() builds the factory from the same
 * two providers.
 */
package by.drarito.life.screens.films.details;

import by.drarito.life.network.repositories.FavoritesRepository;
import by.drarito.life.network.repositories.FilmsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilmDetailsFragmentViewModel_Factory implements Factory<FilmDetailsFragmentViewModel> {
  private final Provider<FilmsRepository> filmsRepositoryProvider;

  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  public FilmDetailsFragmentViewModel_Factory(
      Provider<FilmsRepository> filmsRepositoryProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    this.filmsRepositoryProvider = filmsRepositoryProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
  }

  @Override
  public FilmDetailsFragmentViewModel get() {
    // The arguments follow the constructor's order, with the films repository first. Both
    // providers are queried on every call.
    return new FilmDetailsFragmentViewModel(filmsRepositoryProvider.get(), favoritesRepositoryProvider.get());
  }

  public static FilmDetailsFragmentViewModel_Factory create(
      Provider<FilmsRepository> filmsRepositoryProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    return new FilmDetailsFragmentViewModel_Factory(filmsRepositoryProvider, favoritesRepositoryProvider);
  }
}
