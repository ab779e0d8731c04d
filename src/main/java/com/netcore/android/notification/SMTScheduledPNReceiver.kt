/*
 * Passes each scheduled-notification alarm broadcast on to SMTScheduledNotificationService as
 * JobIntentService work. It drops the broadcast if the context or the intent is null.
 */
package com.netcore.android.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.netcore.android.logger.SMTLogger
import com.netcore.android.notification.services.SMTScheduledNotificationService

class SMTScheduledPNReceiver : BroadcastReceiver() {

    private val logTag = ScheduleNotificationHelper::class.java.simpleName
    override fun onReceive(context: Context?, intent: Intent?) {
        SMTLogger.d(logTag, "SMTScheduledPNReceiver on received")

        // The original intent is enqueued unchanged, so its extras reach the service's
        // onHandleWork.
        intent?.let { nonNullintent ->
            context?.let { nonNullContext ->
                SMTScheduledNotificationService.enqueue(nonNullContext, nonNullintent)
            }
        }
    }
}
