/*
 * Fills the viewModelFactory field of a FilmsParentFragment from a Dagger Provider of
 * ViewModelFactory for FilmsParentFragmentViewModel. injectMembers takes one factory from the
 * provider per call and passes it to the static injectViewModelFactory. That method does only the
 * field write, so it can be reused with any factory already at hand.
 */
package by.drarito.life.screens.films.parent;

import by.drarito.life.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilmsParentFragment_MembersInjector implements MembersInjector<FilmsParentFragment> {
  private final Provider<ViewModelFactory<FilmsParentFragmentViewModel>> viewModelFactoryProvider;

  public FilmsParentFragment_MembersInjector(
      Provider<ViewModelFactory<FilmsParentFragmentViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FilmsParentFragment> create(
      Provider<ViewModelFactory<FilmsParentFragmentViewModel>> viewModelFactoryProvider) {
    return new FilmsParentFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FilmsParentFragment instance) {
    // Because get() is called again on each injection, sharing between fragments depends on the
    // provider's scope.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(FilmsParentFragment instance,
      ViewModelFactory<FilmsParentFragmentViewModel> viewModelFactory) {
    // The direct write needs the field to be visible within the package; a null factory is stored
    // as it is.
    instance.viewModelFactory = viewModelFactory;
  }
}
