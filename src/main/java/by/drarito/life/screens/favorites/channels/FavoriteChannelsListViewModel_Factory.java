/*
 * Builds a FavoriteChannelsListViewModel for Dagger by taking a FavoritesRepository from the held
 * provider and passing it to the view model's constructor. Each get() creates a new view model,
 * and create() builds the factory from a provider.
 */
package by.drarito.life.screens.favorites.channels;

import by.drarito.life.network.repositories.FavoritesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteChannelsListViewModel_Factory implements Factory<FavoriteChannelsListViewModel> {
  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  public FavoriteChannelsListViewModel_Factory(
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
  }

  @Override
  public FavoriteChannelsListViewModel get() {
    // The repository is fetched at construction time, not when the factory is built.
    return new FavoriteChannelsListViewModel(favoritesRepositoryProvider.get());
  }

  public static FavoriteChannelsListViewModel_Factory create(
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    return new FavoriteChannelsListViewModel_Factory(favoritesRepositoryProvider);
  }
}
