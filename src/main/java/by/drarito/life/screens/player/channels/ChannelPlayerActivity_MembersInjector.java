/*
 * Fills the viewModelFactory field of a ChannelPlayerActivity with a ViewModelFactory for
 * ChannelsPlayerViewModel. create and the constructor only store the provider; injectMembers
 * fetches from it on each call and hands the result to the static injectViewModelFactory, which
 * can also be used directly.
 */
package by.drarito.life.screens.player.channels;

import by.drarito.life.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChannelPlayerActivity_MembersInjector implements MembersInjector<ChannelPlayerActivity> {
  private final Provider<ViewModelFactory<ChannelsPlayerViewModel>> viewModelFactoryProvider;

  public ChannelPlayerActivity_MembersInjector(
      Provider<ViewModelFactory<ChannelsPlayerViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ChannelPlayerActivity> create(
      Provider<ViewModelFactory<ChannelsPlayerViewModel>> viewModelFactoryProvider) {
    return new ChannelPlayerActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ChannelPlayerActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ChannelPlayerActivity instance,
      ViewModelFactory<ChannelsPlayerViewModel> viewModelFactory) {
    // Direct field write; calling again replaces the earlier factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
