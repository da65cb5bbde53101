/*
 * Builds PlayerEventsRepository instances for Dagger: the PlayerEventsService dependency stays
 * behind a Provider until get() asks for it, and each call constructs a separate repository.
 */
package by.drarito.life.network.repositories;

import by.drarito.life.network.services.PlayerEventsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerEventsRepository_Factory implements Factory<PlayerEventsRepository> {
  private final Provider<PlayerEventsService> playerEventsServiceProvider;

  public PlayerEventsRepository_Factory(
      Provider<PlayerEventsService> playerEventsServiceProvider) {
    this.playerEventsServiceProvider = playerEventsServiceProvider;
  }

  @Override
  public PlayerEventsRepository get() {
    return new PlayerEventsRepository(playerEventsServiceProvider.get());
  }

  /**
   * Creates the factory without calling the provider, so no service is obtained here.
   */
  public static PlayerEventsRepository_Factory create(
      Provider<PlayerEventsService> playerEventsServiceProvider) {
    return new PlayerEventsRepository_Factory(playerEventsServiceProvider);
  }
}
