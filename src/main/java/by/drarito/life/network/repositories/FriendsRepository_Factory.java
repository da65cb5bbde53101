/*
 * Supplies FriendsRepository objects through Dagger's Factory contract, putting off the
 * FriendsService lookup until get() is called.
 */
package by.drarito.life.network.repositories;

import by.drarito.life.network.services.FriendsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendsRepository_Factory implements Factory<FriendsRepository> {
  /**
   * The only state, assigned once and final.
   */
  private final Provider<FriendsService> friendsServiceProvider;

  public FriendsRepository_Factory(Provider<FriendsService> friendsServiceProvider) {
    this.friendsServiceProvider = friendsServiceProvider;
  }

  /**
   * Returns a new FriendsRepository per call, since this class holds no instance to reuse.
   */
  @Override
  public FriendsRepository get() {
    return new FriendsRepository(friendsServiceProvider.get());
  }

  public static FriendsRepository_Factory create(Provider<FriendsService> friendsServiceProvider) {
    return new FriendsRepository_Factory(friendsServiceProvider);
  }
}
