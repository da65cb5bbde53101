/*
 * Dagger factory for FilmsRepository that keeps a FilmsService provider and, on every get(),
 * fetches a service and wraps it in a new repository.
 */
package by.drarito.life.network.repositories;

import by.drarito.life.network.services.FilmsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilmsRepository_Factory implements Factory<FilmsRepository> {
  private final Provider<FilmsService> filmsServiceProvider;

  public FilmsRepository_Factory(Provider<FilmsService> filmsServiceProvider) {
    this.filmsServiceProvider = filmsServiceProvider;
  }

  @Override
  public FilmsRepository get() {
    return new FilmsRepository(filmsServiceProvider.get());
  }

  /**
   * Static counterpart of the constructor, with identical behavior.
   */
  public static FilmsRepository_Factory create(Provider<FilmsService> filmsServiceProvider) {
    return new FilmsRepository_Factory(filmsServiceProvider);
  }
}
