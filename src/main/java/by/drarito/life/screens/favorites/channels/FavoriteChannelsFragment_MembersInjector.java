/*
 * Fills the viewModelFactory field of a FavoriteChannelsFragment from a Dagger Provider. The
 * injector holds the provider, and each injectMembers call takes a factory from it and passes that
 * factory to the static injectViewModelFactory. That static method only writes the field, so code
 * that already holds a factory can call it directly.
 */
package by.drarito.life.screens.favorites.channels;

import by.drarito.life.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoriteChannelsFragment_MembersInjector implements MembersInjector<FavoriteChannelsFragment> {
  private final Provider<ViewModelFactory<FavoriteChannelsListViewModel>> viewModelFactoryProvider;

  public FavoriteChannelsFragment_MembersInjector(
      Provider<ViewModelFactory<FavoriteChannelsListViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FavoriteChannelsFragment> create(
      Provider<ViewModelFactory<FavoriteChannelsListViewModel>> viewModelFactoryProvider) {
    return new FavoriteChannelsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FavoriteChannelsFragment instance) {
    // The provider is asked again on each call, so whether two fragments share one factory depends
    // on the provider's scope.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(FavoriteChannelsFragment instance,
      ViewModelFactory<FavoriteChannelsListViewModel> viewModelFactory) {
    // This direct write from another class requires the field to be visible within the package; a
    // null argument is stored as it is.
    instance.viewModelFactory = viewModelFactory;
  }
}
