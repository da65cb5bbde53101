/*
 * Gives a LoginActivity its viewModelFactory: injectMembers takes one from the Provider and passes
 * it to injectViewModelFactory, which assigns the package-visible field directly.
 */
package by.drarito.life.screens.auth;

import by.drarito.life.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<ViewModelFactory<LoginActivityViewModel>> viewModelFactoryProvider;

  public LoginActivity_MembersInjector(
      Provider<ViewModelFactory<LoginActivityViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<ViewModelFactory<LoginActivityViewModel>> viewModelFactoryProvider) {
    return new LoginActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The activity must be injected before it uses the field, because nothing else in this class
    // sets it.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(LoginActivity instance,
      ViewModelFactory<LoginActivityViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
