/*
 * Builds AccountRepository instances for Dagger, resolving the AccountService dependency through a
 * Provider at each get() call rather than at construction.
 */
package by.drarito.life.network.repositories;

import by.drarito.life.network.services.AccountService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountRepository_Factory implements Factory<AccountRepository> {
  private final Provider<AccountService> accountServiceProvider;

  public AccountRepository_Factory(Provider<AccountService> accountServiceProvider) {
    this.accountServiceProvider = accountServiceProvider;
  }

  /**
   * Each call constructs a new AccountRepository; whether the service passed in is shared depends
   * on the provider's own binding.
   */
  @Override
  public AccountRepository get() {
    return new AccountRepository(accountServiceProvider.get());
  }

  public static AccountRepository_Factory create(Provider<AccountService> accountServiceProvider) {
    return new AccountRepository_Factory(accountServiceProvider);
  }
}
