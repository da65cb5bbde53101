/*
 * Fills the viewModelFactory field of an existing AboutParentFragment: injectMembers resolves a
 * ViewModelFactory from the stored provider and hands it to the static injectViewModelFactory,
 * which assigns the field directly.
 */
package by.drarito.life.screens.account.about;

import by.drarito.life.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutParentFragment_MembersInjector
    implements MembersInjector<AboutParentFragment> {
  private final Provider<ViewModelFactory<AboutParentFragmentViewModel>> viewModelFactoryProvider;

  public AboutParentFragment_MembersInjector(
      Provider<ViewModelFactory<AboutParentFragmentViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AboutParentFragment> create(
      Provider<ViewModelFactory<AboutParentFragmentViewModel>> viewModelFactoryProvider) {
    return new AboutParentFragment_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * Consults the provider anew on each call, then writes the field.
   */
  @Override
  public void injectMembers(AboutParentFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Usable on its own with a factory already resolved; it writes the non-private field without
   * checks, so a null argument is stored as null.
   */
  public static void injectViewModelFactory(AboutParentFragment instance,
      ViewModelFactory<AboutParentFragmentViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
