/*
 * Builds a PackagesChildFragmentViewModel from an AccountRepository and a PreferenceManager, each
 * taken from its own Provider at the moment get() is called, so the providers decide whether those
 * dependencies are shared or fresh.
 */
package by.drarito.life.screens.account.packages.child;

import by.drarito.life.network.repositories.AccountRepository;
import by.drarito.life.storage.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackagesChildFragmentViewModel_Factory implements Factory<PackagesChildFragmentViewModel> {
  /**
   * Providers are held rather than resolved, so nothing is looked up until get() runs.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public PackagesChildFragmentViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public PackagesChildFragmentViewModel get() {
    // Every call makes a new view model, and the arguments must follow the view model's
    // constructor order, with the account repository first.
    return new PackagesChildFragmentViewModel(accountRepositoryProvider.get(), preferenceManagerProvider.get());
  }

  public static PackagesChildFragmentViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new PackagesChildFragmentViewModel_Factory(accountRepositoryProvider, preferenceManagerProvider);
  }
}
