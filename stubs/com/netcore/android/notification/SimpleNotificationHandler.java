/* Stand-in for the Smartech SDK's simple push handler (the SDK is not served): posts the push the extras describe. */
package com.netcore.android.notification;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

public class SimpleNotificationHandler {
    public void showNotification(Context context, Bundle extras) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(extras.getInt("notificationId"),
                new NotificationBuilder().build(context, extras.getString("title"), extras.getString("message")));
    }
}
