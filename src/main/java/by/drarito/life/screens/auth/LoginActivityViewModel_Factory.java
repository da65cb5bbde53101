/*
 * Creates a LoginActivityViewModel from a LoginRepository and a PreferenceManager, and looks up
 * both providers only when get() is called.
 */
package by.drarito.life.screens.auth;

import by.drarito.life.network.repositories.LoginRepository;
import by.drarito.life.storage.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginActivityViewModel_Factory implements Factory<LoginActivityViewModel> {
  /**
   * Storing providers keeps this factory cheap to build and puts off each lookup until a view
   * model is requested.
   */
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public LoginActivityViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public LoginActivityViewModel get() {
    // The arguments go in constructor order, with the login repository first, and each call yields
    // a separate view model.
    return new LoginActivityViewModel(loginRepositoryProvider.get(), preferenceManagerProvider.get());
  }

  public static LoginActivityViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new LoginActivityViewModel_Factory(loginRepositoryProvider, preferenceManagerProvider);
  }
}
