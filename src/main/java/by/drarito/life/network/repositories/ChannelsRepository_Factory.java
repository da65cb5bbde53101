/*
 * Supplies ChannelsRepository objects to Dagger by pairing a stored ChannelsService provider with
 * the repository constructor; the provider is only queried inside get(), so creating this factory
 * obtains no service.
 */
package by.drarito.life.network.repositories;

import by.drarito.life.network.services.ChannelsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelsRepository_Factory implements Factory<ChannelsRepository> {
  private final Provider<ChannelsService> channelsServiceProvider;

  public ChannelsRepository_Factory(Provider<ChannelsService> channelsServiceProvider) {
    this.channelsServiceProvider = channelsServiceProvider;
  }

  @Override
  public ChannelsRepository get() {
    return new ChannelsRepository(channelsServiceProvider.get());
  }

  /**
   * Static entry point that behaves the same as calling the constructor directly.
   */
  public static ChannelsRepository_Factory create(
      Provider<ChannelsService> channelsServiceProvider) {
    return new ChannelsRepository_Factory(channelsServiceProvider);
  }
}
