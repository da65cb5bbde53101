/*
 * Dagger factory that turns an EntertainmentService provider into EntertainmentRepository
 * instances, with one new repository per get() call.
 */
package by.drarito.life.network.repositories;

import by.drarito.life.network.services.EntertainmentService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntertainmentRepository_Factory implements Factory<EntertainmentRepository> {
  /**
   * Held rather than resolved in the constructor, so the service is obtained only when a
   * repository is actually requested.
   */
  private final Provider<EntertainmentService> entertainmentServiceProvider;

  public EntertainmentRepository_Factory(
      Provider<EntertainmentService> entertainmentServiceProvider) {
    this.entertainmentServiceProvider = entertainmentServiceProvider;
  }

  /**
   * Nothing is cached here: two get() calls yield two distinct repositories.
   */
  @Override
  public EntertainmentRepository get() {
    return new EntertainmentRepository(entertainmentServiceProvider.get());
  }

  public static EntertainmentRepository_Factory create(
      Provider<EntertainmentService> entertainmentServiceProvider) {
    return new EntertainmentRepository_Factory(entertainmentServiceProvider);
  }
}
