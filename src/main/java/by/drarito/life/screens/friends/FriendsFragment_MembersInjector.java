/*
 * Sets the viewModelFactory field of a FriendsFragment. injectMembers asks the stored provider for
 * a factory on each call and hands it to the static injectViewModelFactory, which can also be
 * called directly by code that already holds a factory and does not need the provider.
 */
package by.drarito.life.screens.friends;

import by.drarito.life.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendsFragment_MembersInjector implements MembersInjector<FriendsFragment> {
  private final Provider<ViewModelFactory<FriendsFragmentViewModel>> viewModelFactoryProvider;

  public FriendsFragment_MembersInjector(
      Provider<ViewModelFactory<FriendsFragmentViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FriendsFragment> create(
      Provider<ViewModelFactory<FriendsFragmentViewModel>> viewModelFactoryProvider) {
    return new FriendsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FriendsFragment instance) {
    // Whatever the provider returns on this call is written, replacing any factory stored by an
    // earlier injection.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(FriendsFragment instance,
      ViewModelFactory<FriendsFragmentViewModel> viewModelFactory) {
    // Plain field write with no check, so a null argument is stored as null.
    instance.viewModelFactory = viewModelFactory;
  }
}
