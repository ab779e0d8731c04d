/* Stand-in for the Smartech SDK's notification displayer (the SDK is not served): posts a push from its payload. */
package com.netcore.android.notification;

import android.app.NotificationManager;
import android.content.Context;

import com.netcore.android.notification.models.SMTNotificationData;

public class NotificationDisplayer {
    private final NotificationBuilder builder;

    public NotificationDisplayer(NotificationBuilder builder) {
        this.builder = builder;
    }

    public void display(Context context, String payload, int sourceType, boolean isFromBootReceiver) {
        SMTNotificationData data = new ScheduleNotificationHelper().parseNotificationData(payload, sourceType);
        if (data != null) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(data.notificationId, builder.build(context, data.mTitle, data.mMessage));
        }
    }
}
