/*
 * Sets a StartFragment's viewModelFactory field to a ViewModelFactory for StartFragmentViewModel.
 * injectMembers fetches a factory from the stored provider each time it runs and passes it to the
 * static injectViewModelFactory, which writes the field.
 */
package by.drarito.life.screens.start;

import by.drarito.life.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartFragment_MembersInjector implements MembersInjector<StartFragment> {
  private final Provider<ViewModelFactory<StartFragmentViewModel>> viewModelFactoryProvider;

  public StartFragment_MembersInjector(
      Provider<ViewModelFactory<StartFragmentViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<StartFragment> create(
      Provider<ViewModelFactory<StartFragmentViewModel>> viewModelFactoryProvider) {
    return new StartFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(StartFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(StartFragment instance,
      ViewModelFactory<StartFragmentViewModel> viewModelFactory) {
    // Stored without checks, so a null factory is written as null and a repeated call overwrites
    // the earlier one.
    instance.viewModelFactory = viewModelFactory;
  }
}
