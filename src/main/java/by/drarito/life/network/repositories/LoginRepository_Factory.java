/*
 * Dagger factory that wires a LoginService provider into new LoginRepository instances, with the
 * service fetched on each get() call rather than once.
 */
package by.drarito.life.network.repositories;

import by.drarito.life.network.services.LoginService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRepository_Factory implements Factory<LoginRepository> {
  private final Provider<LoginService> loginServiceProvider;

  public LoginRepository_Factory(Provider<LoginService> loginServiceProvider) {
    this.loginServiceProvider = loginServiceProvider;
  }

  @Override
  public LoginRepository get() {
    return new LoginRepository(loginServiceProvider.get());
  }

  /**
   * Static alternative to the constructor; both only capture the provider.
   */
  public static LoginRepository_Factory create(Provider<LoginService> loginServiceProvider) {
    return new LoginRepository_Factory(loginServiceProvider);
  }
}
