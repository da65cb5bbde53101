/*
 * Puts a ViewModelFactory for MainActivityViewModel into a MainActivity's viewModelFactory field.
 * The constructor and create only keep the provider; injectMembers fetches a factory from it on
 * each call and forwards it to injectViewModelFactory.
 */
package by.drarito.life.screens.main;

import by.drarito.life.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ViewModelFactory<MainActivityViewModel>> viewModelFactoryProvider;

  public MainActivity_MembersInjector(
      Provider<ViewModelFactory<MainActivityViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<ViewModelFactory<MainActivityViewModel>> viewModelFactoryProvider) {
    return new MainActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(MainActivity instance,
      ViewModelFactory<MainActivityViewModel> viewModelFactory) {
    // No null check; whatever is passed is stored, replacing the previous value.
    instance.viewModelFactory = viewModelFactory;
  }
}
