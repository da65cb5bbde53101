/*
 * Reads and switches the user's notification setting and manages per-id notifications through
 * NotificationsService, awaiting each result.
 */
package by.drarito.life.network.repositories

import by.drarito.life.network.services.NotificationsService

import javax.inject.Inject

class NotificationRepository @Inject constructor(private val notificationsService: NotificationsService) {

    suspend fun getNotificationSettings() = notificationsService.getNotificationSettings().await()

    /**
     * Sends 1 here and 0 in setNotGetNotification; these are the only two values this class passes
     * to setNotificationSettings.
     */
    suspend fun setGetNotification() = notificationsService.setNotificationSettings(1).await()

    suspend fun setNotGetNotification() = notificationsService.setNotificationSettings(0).await()

    suspend fun deleteNotification(id: Int) = notificationsService.deleteNotification(id).await()

    suspend fun setNotification(id: Int) = notificationsService.setNotification(id).await()

    suspend fun getNotifications() = notificationsService.getNotifications().await()
}
