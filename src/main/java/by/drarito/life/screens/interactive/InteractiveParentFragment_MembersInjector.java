/*
 * Sets the viewModelFactory field of an InteractiveParentFragment, using the same ViewModelFactory
 * for InteractiveFragmentVewModel as the BaseInteractiveFragment injector. injectMembers reads the
 * provider once per call and passes the result to the static injectViewModelFactory, which
 * performs the assignment.
 */
package by.drarito.life.screens.interactive;

import by.drarito.life.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InteractiveParentFragment_MembersInjector implements MembersInjector<InteractiveParentFragment> {
  private final Provider<ViewModelFactory<InteractiveFragmentVewModel>> viewModelFactoryProvider;

  public InteractiveParentFragment_MembersInjector(
      Provider<ViewModelFactory<InteractiveFragmentVewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<InteractiveParentFragment> create(
      Provider<ViewModelFactory<InteractiveFragmentVewModel>> viewModelFactoryProvider) {
    return new InteractiveParentFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InteractiveParentFragment instance) {
    // Reading the provider here rather than at construction defers getting a factory until a
    // fragment is actually injected.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(InteractiveParentFragment instance,
      ViewModelFactory<InteractiveFragmentVewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
