/* Stand-in for the Smartech SDK's push event tracker (the SDK is not served): records the events it is given. */
package com.netcore.android.event;

import android.content.Context;

import com.netcore.android.logger.SMTLogger;
import com.netcore.android.notification.models.SMTNotificationData;

import java.util.ArrayList;
import java.util.List;

public final class PushEventTracker {
    private static PushEventTracker instance;
    public final List<String> events = new ArrayList<>();

    public static synchronized PushEventTracker getInstance(Context context) {
        if (instance == null) {
            instance = new PushEventTracker();
        }
        return instance;
    }

    public synchronized void trackEvent(String trid, String payload, int sourceType, SMTNotificationData data) {
        events.add(trid);
        SMTLogger.d("PushEventTracker", "event for " + trid + " source " + sourceType);
    }
}
