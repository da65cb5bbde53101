/*
 * Creates a new ChannelsPlayerViewModel on every get call from two providers, one for a
 * ChannelsRepository and one for a PlayerEventsRepository. Both are read only when get runs, not
 * when the factory is built, and create is a static shortcut for the two-argument constructor.
 */
package by.drarito.life.screens.player.channels;

import by.drarito.life.network.repositories.ChannelsRepository;
import by.drarito.life.network.repositories.PlayerEventsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelsPlayerViewModel_Factory implements Factory<ChannelsPlayerViewModel> {
  private final Provider<ChannelsRepository> channelsRepositoryProvider;

  private final Provider<PlayerEventsRepository> playerEventsRepositoryProvider;

  public ChannelsPlayerViewModel_Factory(Provider<ChannelsRepository> channelsRepositoryProvider,
      Provider<PlayerEventsRepository> playerEventsRepositoryProvider) {
    this.channelsRepositoryProvider = channelsRepositoryProvider;
    this.playerEventsRepositoryProvider = playerEventsRepositoryProvider;
  }

  @Override
  public ChannelsPlayerViewModel get() {
    // Java evaluates arguments left to right, so the channels provider is read first; if its get
    // throws, the player-events provider is never called.
    return new ChannelsPlayerViewModel(channelsRepositoryProvider.get(), playerEventsRepositoryProvider.get());
  }

  public static ChannelsPlayerViewModel_Factory create(
      Provider<ChannelsRepository> channelsRepositoryProvider,
      Provider<PlayerEventsRepository> playerEventsRepositoryProvider) {
    return new ChannelsPlayerViewModel_Factory(channelsRepositoryProvider, playerEventsRepositoryProvider);
  }
}
