/*
 * Assigns a ViewModelFactory for InteractiveFragmentVewModel to the viewModelFactory field of a
 * BaseInteractiveFragment. The provider is read only inside injectMembers, once per call, and the
 * static injectViewModelFactory performs the write, so callers holding a factory can skip the
 * provider.
 */
package by.drarito.life.screens.interactive;

import by.drarito.life.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseInteractiveFragment_MembersInjector implements MembersInjector<BaseInteractiveFragment> {
  private final Provider<ViewModelFactory<InteractiveFragmentVewModel>> viewModelFactoryProvider;

  public BaseInteractiveFragment_MembersInjector(
      Provider<ViewModelFactory<InteractiveFragmentVewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BaseInteractiveFragment> create(
      Provider<ViewModelFactory<InteractiveFragmentVewModel>> viewModelFactoryProvider) {
    return new BaseInteractiveFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseInteractiveFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(BaseInteractiveFragment instance,
      ViewModelFactory<InteractiveFragmentVewModel> viewModelFactory) {
    // Overwrites any value already in the field, including with null.
    instance.viewModelFactory = viewModelFactory;
  }
}
