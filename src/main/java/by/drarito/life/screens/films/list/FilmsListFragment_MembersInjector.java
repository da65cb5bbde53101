/*
 * Fills the viewModelFactory field of a FilmsListFragment with a ViewModelFactory for
 * FilmsFragmentViewModel drawn from a Dagger Provider. Each injectMembers call asks the provider
 * for a factory and passes it to the static injectViewModelFactory. That method only performs the
 * assignment.
 */
package by.drarito.life.screens.films.list;

import by.drarito.life.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilmsListFragment_MembersInjector implements MembersInjector<FilmsListFragment> {
  private final Provider<ViewModelFactory<FilmsFragmentViewModel>> viewModelFactoryProvider;

  public FilmsListFragment_MembersInjector(
      Provider<ViewModelFactory<FilmsFragmentViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FilmsListFragment> create(
      Provider<ViewModelFactory<FilmsFragmentViewModel>> viewModelFactoryProvider) {
    return new FilmsListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FilmsListFragment instance) {
    // Whether fragments share a factory depends on the provider's scope, since get() runs on every
    // injection.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(FilmsListFragment instance,
      ViewModelFactory<FilmsFragmentViewModel> viewModelFactory) {
    // The assignment requires the field to be visible within the package and accepts null
    // unchanged.
    instance.viewModelFactory = viewModelFactory;
  }
}
