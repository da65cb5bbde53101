// Stand-in for Firebase's FirebaseMessagingService, written for this app: a plain Service that
// nothing delivers messages to; onMessageReceived is an empty hook for subclasses.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
