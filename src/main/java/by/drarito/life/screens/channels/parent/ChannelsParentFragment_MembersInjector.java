/*
 * Injects a ChannelsParentFragment by writing its viewModelFactory field straight from this
 * package. injectMembers gets the factory from the stored Provider and routes it through the
 * static injectViewModelFactory, so a caller that already holds a factory can skip the provider.
 */
package by.drarito.life.screens.channels.parent;

import by.drarito.life.base.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChannelsParentFragment_MembersInjector implements MembersInjector<ChannelsParentFragment> {
  private final Provider<ViewModelFactory<ChannelsParentFragmentViewModel>> viewModelFactoryProvider;

  public ChannelsParentFragment_MembersInjector(
      Provider<ViewModelFactory<ChannelsParentFragmentViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ChannelsParentFragment> create(
      Provider<ViewModelFactory<ChannelsParentFragmentViewModel>> viewModelFactoryProvider) {
    return new ChannelsParentFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ChannelsParentFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ChannelsParentFragment instance,
      ViewModelFactory<ChannelsParentFragmentViewModel> viewModelFactory) {
    // The assignment overwrites any earlier value, so injecting twice leaves the last factory in
    // place.
    instance.viewModelFactory = viewModelFactory;
  }
}
