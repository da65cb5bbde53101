/*
 * Fills the viewModelFactory field of a FriendsSettingsFragment with a ViewModelFactory for
 * FriendsFragmentViewModel, the same view model type the FriendsFragment injector supplies.
 * injectMembers takes a factory from the provider on each call and delegates the assignment to the
 * static injectViewModelFactory.
 */
package by.drarito.life.screens.friends.settings;

import by.drarito.life.base.ViewModelFactory;
import by.drarito.life.screens.friends.FriendsFragmentViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendsSettingsFragment_MembersInjector implements MembersInjector<FriendsSettingsFragment> {
  /**
   * Kept unresolved until injectMembers runs, so creating this injector does not create a factory.
   */
  private final Provider<ViewModelFactory<FriendsFragmentViewModel>> viewModelFactoryProvider;

  public FriendsSettingsFragment_MembersInjector(
      Provider<ViewModelFactory<FriendsFragmentViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FriendsSettingsFragment> create(
      Provider<ViewModelFactory<FriendsFragmentViewModel>> viewModelFactoryProvider) {
    return new FriendsSettingsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FriendsSettingsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(FriendsSettingsFragment instance,
      ViewModelFactory<FriendsFragmentViewModel> viewModelFactory) {
    // Assignment without checks; the last call wins.
    instance.viewModelFactory = viewModelFactory;
  }
}
