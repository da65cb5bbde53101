/*
 * Creates FavoritesRepository instances for Dagger from a FavoritesService provider; the
 * constructor only stores the provider, and get() does both the lookup and the construction.
 */
package by.drarito.life.network.repositories;

import by.drarito.life.network.services.FavoritesService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesRepository_Factory implements Factory<FavoritesRepository> {
  private final Provider<FavoritesService> favoritesServiceProvider;

  public FavoritesRepository_Factory(Provider<FavoritesService> favoritesServiceProvider) {
    this.favoritesServiceProvider = favoritesServiceProvider;
  }

  /**
   * An exception from the provider propagates out unchanged, and a null it returns goes straight
   * into the constructor.
   */
  @Override
  public FavoritesRepository get() {
    return new FavoritesRepository(favoritesServiceProvider.get());
  }

  public static FavoritesRepository_Factory create(
      Provider<FavoritesService> favoritesServiceProvider) {
    return new FavoritesRepository_Factory(favoritesServiceProvider);
  }
}
