/* Stand-in for the Smartech SDK's store of scheduled pushes (the SDK is not served): keeps them in memory. */
package com.netcore.android.db;

import android.content.Context;

import com.netcore.android.notification.models.SMTNotificationData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ScheduledPNStore {
    private static ScheduledPNStore instance;
    private final Map<String, ScheduledPN> scheduled = new LinkedHashMap<>();

    public static synchronized ScheduledPNStore getInstance(WeakReference<Context> context) {
        if (instance == null) {
            instance = new ScheduledPNStore();
        }
        return instance;
    }

    /** One scheduled push and its status ("s" scheduled, "r" rendered). */
    public static final class ScheduledPN {
        public final SMTNotificationData notificationData;
        public String status = "s";

        ScheduledPN(SMTNotificationData notificationData) {
            this.notificationData = notificationData;
        }
    }

    public synchronized void insert(SMTNotificationData data) {
        scheduled.put(data.mTrid, new ScheduledPN(data));
    }

    public synchronized ScheduledPN get(String trid) {
        return scheduled.get(trid);
    }

    /** The push's notification id (its request code), or 0 when it is not scheduled. */
    public synchronized int getNotificationId(String trid) {
        ScheduledPN pn = scheduled.get(trid);
        return pn == null ? 0 : pn.notificationData.notificationId;
    }

    /** The other scheduled pushes of the same collapse key, which a newer one replaces. */
    public synchronized List<ScheduledPN> getByCollapse(String trid, String collapse) {
        List<ScheduledPN> out = new ArrayList<>();
        for (ScheduledPN pn : scheduled.values()) {
            if (collapse != null && collapse.equals(pn.notificationData.mCollapse) && !pn.notificationData.mTrid.equals(trid)) {
                out.add(pn);
            }
        }
        return out;
    }

    public synchronized void removeByCollapse(String trid, String collapse) {
        for (ScheduledPN pn : getByCollapse(trid, collapse)) {
            scheduled.remove(pn.notificationData.mTrid);
        }
    }

    public synchronized void updateStatus(String trid, String status) {
        ScheduledPN pn = scheduled.get(trid);
        if (pn != null) {
            pn.status = status;
        }
    }
}
