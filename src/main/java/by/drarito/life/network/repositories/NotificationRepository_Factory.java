/*
 * Hands Dagger new NotificationRepository objects, each built with a NotificationsService taken
 * from the stored provider at request time.
 */
package by.drarito.life.network.repositories;

import by.drarito.life.network.services.NotificationsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationRepository_Factory implements Factory<NotificationRepository> {
  /**
   * Final and assigned once; get() reads it on every request.
   */
  private final Provider<NotificationsService> notificationsServiceProvider;

  public NotificationRepository_Factory(
      Provider<NotificationsService> notificationsServiceProvider) {
    this.notificationsServiceProvider = notificationsServiceProvider;
  }

  /**
   * Exceptions thrown by the provider propagate out of get() before any repository is built.
   */
  @Override
  public NotificationRepository get() {
    return new NotificationRepository(notificationsServiceProvider.get());
  }

  public static NotificationRepository_Factory create(
      Provider<NotificationsService> notificationsServiceProvider) {
    return new NotificationRepository_Factory(notificationsServiceProvider);
  }
}
