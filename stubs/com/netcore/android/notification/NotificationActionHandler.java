/* Stand-in for the Smartech SDK's push action handler (the SDK is not served). */
package com.netcore.android.notification;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.netcore.android.event.PushEventTracker;

public class NotificationActionHandler {

    /** The user dismissed the push: take it off the shade and record it. */
    public void handleDelete(Context context, Bundle extras) {
        if (context == null) {
            return;
        }
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(extras.getInt("notificationId"));
        PushEventTracker.getInstance(context).trackEvent(extras.getString("trid"), null, 0, null);
    }

    public void handleCarousel(Context context, Bundle extras) {
        new SimpleNotificationHandler().showNotification(context, extras);
    }

    public void sendClickEvent(Context context, Bundle extras, String action) {
        context.sendBroadcast(new Intent(action).putExtras(extras));
    }

    public void trackNotification(Context context, Bundle extras) {
        PushEventTracker.getInstance(context).trackEvent(extras.getString("trid"), null, 0, null);
    }
}
