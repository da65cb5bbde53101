/*
 * Fills the viewModelFactory field of a FilmDetailsFragment from a Dagger Provider of
 * ViewModelFactory for FilmDetailsFragmentViewModel. injectMembers draws one factory per call and
 * passes it to the static injectViewModelFactory. That method does only the field assignment and
 * can be called directly with an existing factory.
 */
package by.drarito.life.screens.films.details;

import by.drarito.life.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilmDetailsFragment_MembersInjector implements MembersInjector<FilmDetailsFragment> {
  private final Provider<ViewModelFactory<FilmDetailsFragmentViewModel>> viewModelFactoryProvider;

  public FilmDetailsFragment_MembersInjector(
      Provider<ViewModelFactory<FilmDetailsFragmentViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FilmDetailsFragment> create(
      Provider<ViewModelFactory<FilmDetailsFragmentViewModel>> viewModelFactoryProvider) {
    return new FilmDetailsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FilmDetailsFragment instance) {
    // A new get() per injection makes any sharing between fragments depend on the provider's
    // scope.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(FilmDetailsFragment instance,
      ViewModelFactory<FilmDetailsFragmentViewModel> viewModelFactory) {
    // This cross-class write needs the field to be visible within the package; null is stored as
    // given.
    instance.viewModelFactory = viewModelFactory;
  }
}
