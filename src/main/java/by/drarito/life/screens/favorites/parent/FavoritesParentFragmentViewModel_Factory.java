/*
 * Creates a FavoritesParentFragmentViewModel for Dagger by drawing a FavoritesRepository from the
 * stored provider and handing it to the view model's constructor. Each get() yields a new
 * instance, and create() is the static way to build the factory.
 */
package by.drarito.life.screens.favorites.parent;

import by.drarito.life.network.repositories.FavoritesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesParentFragmentViewModel_Factory implements Factory<FavoritesParentFragmentViewModel> {
  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  public FavoritesParentFragmentViewModel_Factory(
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
  }

  @Override
  public FavoritesParentFragmentViewModel get() {
    // The provider is consulted per call, so repository reuse follows its scope.
    return new FavoritesParentFragmentViewModel(favoritesRepositoryProvider.get());
  }

  public static FavoritesParentFragmentViewModel_Factory create(
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    return new FavoritesParentFragmentViewModel_Factory(favoritesRepositoryProvider);
  }
}
