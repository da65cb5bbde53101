/*
 * Supplies AboutParentFragmentViewModel instances to Dagger, each constructed with an
 * AccountRepository obtained from the stored provider at the moment of the request.
 */
package by.drarito.life.screens.account.about;

import by.drarito.life.network.repositories.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutParentFragmentViewModel_Factory
    implements Factory<AboutParentFragmentViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public AboutParentFragmentViewModel_Factory(
      Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  /**
   * When the repository provider is itself an AccountRepository_Factory, each view model also gets
   * its own new repository.
   */
  @Override
  public AboutParentFragmentViewModel get() {
    return new AboutParentFragmentViewModel(accountRepositoryProvider.get());
  }

  public static AboutParentFragmentViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new AboutParentFragmentViewModel_Factory(accountRepositoryProvider);
  }
}
