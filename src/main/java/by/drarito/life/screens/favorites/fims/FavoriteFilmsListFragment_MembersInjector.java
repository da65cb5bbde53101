/*
 * Fills the viewModelFactory field of a FavoriteFilmsListFragment, typed for
 * FavoriteListFilmsViewModel, from a Dagger Provider. injectMembers takes a factory from the
 * stored provider on every call and passes it to the static injectViewModelFactory. That method
 * does the single field write, so callers can use it on its own.
 */
package by.drarito.life.screens.favorites.fims;

import by.drarito.life.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoriteFilmsListFragment_MembersInjector implements MembersInjector<FavoriteFilmsListFragment> {
  private final Provider<ViewModelFactory<FavoriteListFilmsViewModel>> viewModelFactoryProvider;

  public FavoriteFilmsListFragment_MembersInjector(
      Provider<ViewModelFactory<FavoriteListFilmsViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FavoriteFilmsListFragment> create(
      Provider<ViewModelFactory<FavoriteListFilmsViewModel>> viewModelFactoryProvider) {
    return new FavoriteFilmsListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FavoriteFilmsListFragment instance) {
    // A fresh get() on each injection means that sharing between fragments follows the provider's
    // scope.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(FavoriteFilmsListFragment instance,
      ViewModelFactory<FavoriteListFilmsViewModel> viewModelFactory) {
    // The write bypasses any setter, and the field must be reachable from this package; null is
    // stored unchanged.
    instance.viewModelFactory = viewModelFactory;
  }
}
