/* Stand-in for the Smartech SDK's scheduling helper (the SDK is not served): reads a push payload, keeps its status. */
package com.netcore.android.notification;

import android.content.Context;

import com.netcore.android.db.ScheduledPNStore;
import com.netcore.android.logger.SMTLogger;
import com.netcore.android.notification.models.SMTNotificationData;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;

public class ScheduleNotificationHelper {

    /** A payload {"trid","title","message","type","notificationId","scheduledDate","collapse"}, or null if unreadable. */
    public SMTNotificationData parseNotificationData(String payload, int sourceType) {
        try {
            JSONObject json = new JSONObject(payload);
            SMTNotificationData data = new SMTNotificationData();
            data.mTrid = json.getString("trid");
            data.mTitle = json.optString("title");
            data.mMessage = json.optString("message");
            data.mNotificationType = json.optString("type", NotificationType.SIMPLE.type);
            data.notificationId = json.optInt("notificationId", Math.abs(data.mTrid.hashCode()));
            data.mScheduledDate = json.has("scheduledDate") ? json.getString("scheduledDate") : null;
            data.mCollapse = json.has("collapse") ? json.getString("collapse") : null;
            data.mSourceType = sourceType;
            return data;
        } catch (JSONException e) {
            SMTLogger.e("ScheduleNotificationHelper", "unreadable payload: " + e.getMessage());
            return null;
        }
    }

    public void saveStatus(Context context, String trid, String status) {
        ScheduledPNStore.getInstance(new WeakReference<>(context)).updateStatus(trid, status);
    }
}
