/*
 * Sets a SportFragment's viewModelFactory: injectMembers gets the factory from the held Provider
 * and passes it to injectViewModelFactory, which assigns the field directly.
 */
package by.drarito.life.screens.entertainment.sport;

import by.drarito.life.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SportFragment_MembersInjector implements MembersInjector<SportFragment> {
  private final Provider<ViewModelFactory<SportFragmentViewModel>> viewModelFactoryProvider;

  public SportFragment_MembersInjector(
      Provider<ViewModelFactory<SportFragmentViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SportFragment> create(
      Provider<ViewModelFactory<SportFragmentViewModel>> viewModelFactoryProvider) {
    return new SportFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SportFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SportFragment instance,
      ViewModelFactory<SportFragmentViewModel> viewModelFactory) {
    // This direct write needs the field to be reachable from this package, and the fragment must
    // be injected before it reads the field, or it sees the field's earlier value.
    instance.viewModelFactory = viewModelFactory;
  }
}
