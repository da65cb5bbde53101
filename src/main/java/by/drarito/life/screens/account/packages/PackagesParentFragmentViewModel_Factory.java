/*
 * Produces PackagesParentFragmentViewModel instances for Dagger, building each around an
 * AccountRepository pulled from the provider only when get() runs.
 */
package by.drarito.life.screens.account.packages;

import by.drarito.life.network.repositories.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackagesParentFragmentViewModel_Factory
    implements Factory<PackagesParentFragmentViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public PackagesParentFragmentViewModel_Factory(
      Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  /**
   * A new view model comes back on each call; if the provider is an AccountRepository_Factory, the
   * repository, and through it an AccountService lookup, is also new each time.
   */
  @Override
  public PackagesParentFragmentViewModel get() {
    return new PackagesParentFragmentViewModel(accountRepositoryProvider.get());
  }

  public static PackagesParentFragmentViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new PackagesParentFragmentViewModel_Factory(accountRepositoryProvider);
  }
}
