/*
 * Creates a FavoriteListFilmsViewModel around a FavoritesRepository drawn from the held provider.
 * Every get() returns a new view model, and the static create() wraps a provider in a new factory.
 */
package by.drarito.life.screens.favorites.fims;

import by.drarito.life.network.repositories.FavoritesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteListFilmsViewModel_Factory implements Factory<FavoriteListFilmsViewModel> {
  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  public FavoriteListFilmsViewModel_Factory(
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
  }

  @Override
  public FavoriteListFilmsViewModel get() {
    // The repository is looked up on each call rather than cached in this factory.
    return new FavoriteListFilmsViewModel(favoritesRepositoryProvider.get());
  }

  public static FavoriteListFilmsViewModel_Factory create(
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    return new FavoriteListFilmsViewModel_Factory(favoritesRepositoryProvider);
  }
}
