/*
 * Fills a PlayerFilmActivity's viewModelFactory field with a ViewModelFactory for
 * ChannelsPlayerViewModel, the view model type from the channels package that
 * ChannelPlayerActivity's injector also supplies. The provider is consulted on every injectMembers
 * call, and the static injectViewModelFactory does the field write.
 */
package by.drarito.life.screens.player;

import by.drarito.life.base.ViewModelFactory;
import by.drarito.life.screens.player.channels.ChannelsPlayerViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerFilmActivity_MembersInjector implements MembersInjector<PlayerFilmActivity> {
  private final Provider<ViewModelFactory<ChannelsPlayerViewModel>> viewModelFactoryProvider;

  public PlayerFilmActivity_MembersInjector(
      Provider<ViewModelFactory<ChannelsPlayerViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PlayerFilmActivity> create(
      Provider<ViewModelFactory<ChannelsPlayerViewModel>> viewModelFactoryProvider) {
    return new PlayerFilmActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PlayerFilmActivity instance) {
    // One provider lookup per injection; the result goes straight to the field.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PlayerFilmActivity instance,
      ViewModelFactory<ChannelsPlayerViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
