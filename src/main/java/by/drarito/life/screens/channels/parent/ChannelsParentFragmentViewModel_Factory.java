/*
 * Builds a ChannelsParentFragmentViewModel from a ChannelsRepository that is obtained through a
 * Provider on each get() call.
 */
package by.drarito.life.screens.channels.parent;

import by.drarito.life.network.repositories.ChannelsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelsParentFragmentViewModel_Factory implements Factory<ChannelsParentFragmentViewModel> {
  private final Provider<ChannelsRepository> channelsRepositoryProvider;

  public ChannelsParentFragmentViewModel_Factory(
      Provider<ChannelsRepository> channelsRepositoryProvider) {
    this.channelsRepositoryProvider = channelsRepositoryProvider;
  }

  @Override
  public ChannelsParentFragmentViewModel get() {
    // Each call returns a new view model; whether the repository is shared between them is decided
    // by the provider, not here.
    return new ChannelsParentFragmentViewModel(channelsRepositoryProvider.get());
  }

  public static ChannelsParentFragmentViewModel_Factory create(
      Provider<ChannelsRepository> channelsRepositoryProvider) {
    return new ChannelsParentFragmentViewModel_Factory(channelsRepositoryProvider);
  }
}
