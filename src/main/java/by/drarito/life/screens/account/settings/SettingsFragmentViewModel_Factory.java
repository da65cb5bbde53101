/*
 * Builds a SettingsFragmentViewModel whose only dependency, a NotificationRepository, is taken
 * from a Provider each time get() runs.
 */
package by.drarito.life.screens.account.settings;

import by.drarito.life.network.repositories.NotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsFragmentViewModel_Factory implements Factory<SettingsFragmentViewModel> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public SettingsFragmentViewModel_Factory(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public SettingsFragmentViewModel get() {
    // Each call makes a new view model, and the repository is not cached here, so any reuse
    // depends on the provider.
    return new SettingsFragmentViewModel(notificationRepositoryProvider.get());
  }

  public static SettingsFragmentViewModel_Factory create(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new SettingsFragmentViewModel_Factory(notificationRepositoryProvider);
  }
}
