/*
 * Fills a PackagesChildFragment's viewModelFactory field by writing to it directly, which needs
 * that field to be visible within this package. injectMembers fetches the factory from the held
 * Provider and hands it to the static injectViewModelFactory, which can also be called on its own
 * with a ready factory.
 */
package by.drarito.life.screens.account.packages.child;

import by.drarito.life.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PackagesChildFragment_MembersInjector implements MembersInjector<PackagesChildFragment> {
  private final Provider<ViewModelFactory<PackagesChildFragmentViewModel>> viewModelFactoryProvider;

  public PackagesChildFragment_MembersInjector(
      Provider<ViewModelFactory<PackagesChildFragmentViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PackagesChildFragment> create(
      Provider<ViewModelFactory<PackagesChildFragmentViewModel>> viewModelFactoryProvider) {
    return new PackagesChildFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PackagesChildFragment instance) {
    // The provider is asked once per injection, so each fragment gets whatever the provider
    // returns at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PackagesChildFragment instance,
      ViewModelFactory<PackagesChildFragmentViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
