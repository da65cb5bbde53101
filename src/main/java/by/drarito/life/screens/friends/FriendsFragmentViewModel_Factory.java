/*
 * Builds a new FriendsFragmentViewModel each time get is called, handing it the FriendsRepository
 * the held provider returns at that moment; the constructor and create only store the provider.
 */
package by.drarito.life.screens.friends;

import by.drarito.life.network.repositories.FriendsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendsFragmentViewModel_Factory implements Factory<FriendsFragmentViewModel> {
  private final Provider<FriendsRepository> friendsRepositoryProvider;

  public FriendsFragmentViewModel_Factory(Provider<FriendsRepository> friendsRepositoryProvider) {
    this.friendsRepositoryProvider = friendsRepositoryProvider;
  }

  @Override
  public FriendsFragmentViewModel get() {
    // The repository is fetched here rather than in the constructor, so building this factory does
    // not build a repository, and each call gets whatever the provider gives then.
    return new FriendsFragmentViewModel(friendsRepositoryProvider.get());
  }

  public static FriendsFragmentViewModel_Factory create(
      Provider<FriendsRepository> friendsRepositoryProvider) {
    return new FriendsFragmentViewModel_Factory(friendsRepositoryProvider);
  }
}
