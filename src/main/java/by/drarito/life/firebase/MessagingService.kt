/*
 * Receives Firebase Cloud Messaging messages and passes each one, possibly null, straight to the
 * base class.
 */
package by.drarito.life.firebase

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage?) {
        super.onMessageReceived(message)
    }
}
