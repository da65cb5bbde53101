/*
 * Injects a ViewModelFactory for PackagesParentFragmentViewModel into an already constructed
 * PackagesParentFragment by assigning its viewModelFactory field directly, with the factory drawn
 * from a stored provider.
 */
package by.drarito.life.screens.account.packages;

import by.drarito.life.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PackagesParentFragment_MembersInjector
    implements MembersInjector<PackagesParentFragment> {
  /**
   * Kept as a Provider so the ViewModelFactory is resolved at injection time, not when the
   * injector is built.
   */
  private final Provider<ViewModelFactory<PackagesParentFragmentViewModel>> viewModelFactoryProvider;

  public PackagesParentFragment_MembersInjector(
      Provider<ViewModelFactory<PackagesParentFragmentViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PackagesParentFragment> create(
      Provider<ViewModelFactory<PackagesParentFragmentViewModel>> viewModelFactoryProvider) {
    return new PackagesParentFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PackagesParentFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so callers holding a factory can set the field without an injector instance; there is
   * no null check, and any earlier value is overwritten.
   */
  public static void injectViewModelFactory(PackagesParentFragment instance,
      ViewModelFactory<PackagesParentFragmentViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
