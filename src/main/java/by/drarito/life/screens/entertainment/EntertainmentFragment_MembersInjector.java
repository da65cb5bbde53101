/*
 * Supplies an EntertainmentFragment with a factory for EntertainmentFragmetViewModel:
 * injectMembers asks the Provider for the factory, and the static injectViewModelFactory stores it
 * in the fragment's package-visible field.
 */
package by.drarito.life.screens.entertainment;

import by.drarito.life.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EntertainmentFragment_MembersInjector implements MembersInjector<EntertainmentFragment> {
  private final Provider<ViewModelFactory<EntertainmentFragmetViewModel>> viewModelFactoryProvider;

  public EntertainmentFragment_MembersInjector(
      Provider<ViewModelFactory<EntertainmentFragmetViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EntertainmentFragment> create(
      Provider<ViewModelFactory<EntertainmentFragmetViewModel>> viewModelFactoryProvider) {
    return new EntertainmentFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EntertainmentFragment instance) {
    // The provider is asked once per injected fragment, and its result is stored without any null
    // check.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(EntertainmentFragment instance,
      ViewModelFactory<EntertainmentFragmetViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
