/*
 * Fills the viewModelFactory field of a FavoritesParentFragment from a Dagger Provider of
 * ViewModelFactory for FavoritesParentFragmentViewModel. Each injectMembers call draws one factory
 * from the provider and passes it to the static injectViewModelFactory. That method only assigns
 * the field, so it can also be called with a factory obtained elsewhere.
 */
package by.drarito.life.screens.favorites.parent;

import by.drarito.life.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesParentFragment_MembersInjector implements MembersInjector<FavoritesParentFragment> {
  private final Provider<ViewModelFactory<FavoritesParentFragmentViewModel>> viewModelFactoryProvider;

  public FavoritesParentFragment_MembersInjector(
      Provider<ViewModelFactory<FavoritesParentFragmentViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FavoritesParentFragment> create(
      Provider<ViewModelFactory<FavoritesParentFragmentViewModel>> viewModelFactoryProvider) {
    return new FavoritesParentFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FavoritesParentFragment instance) {
    // Calling get() per injection ties sharing of factories to the provider's scope.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(FavoritesParentFragment instance,
      ViewModelFactory<FavoritesParentFragmentViewModel> viewModelFactory) {
    // The plain assignment needs the field to be visible from this package and stores null without
    // complaint.
    instance.viewModelFactory = viewModelFactory;
  }
}
