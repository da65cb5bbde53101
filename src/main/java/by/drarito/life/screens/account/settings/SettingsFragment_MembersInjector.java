/*
 * Sets a SettingsFragment's viewModelFactory by direct field assignment: injectMembers gets the
 * factory from the Provider and passes it to the static injectViewModelFactory, which does the
 * write.
 */
package by.drarito.life.screens.account.settings;

import by.drarito.life.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<ViewModelFactory<SettingsFragmentViewModel>> viewModelFactoryProvider;

  public SettingsFragment_MembersInjector(
      Provider<ViewModelFactory<SettingsFragmentViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<ViewModelFactory<SettingsFragmentViewModel>> viewModelFactoryProvider) {
    return new SettingsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SettingsFragment instance,
      ViewModelFactory<SettingsFragmentViewModel> viewModelFactory) {
    // There is no null check, so whatever is passed, null included, replaces the field's current
    // value; the fragment must be injected before it reads the field.
    instance.viewModelFactory = viewModelFactory;
  }
}
