/*
 * Shows a scheduled notification when its alarm fires. It reads the payload and source type that
 * SMTAlarmService put into the receiver intent and parses them with ScheduleNotificationHelper.
 * Only when parsing returns data is the notification displayed through NotificationDisplayer,
 * after which status "r" is saved for that trid.
 */
package com.netcore.android.notification.services

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.netcore.android.logger.SMTLogger
import com.netcore.android.notification.NotificationBuilder
import com.netcore.android.notification.NotificationDisplayer
import com.netcore.android.notification.ScheduleNotificationHelper

class SMTScheduledNotificationService : JobIntentService() {


    companion object {

        /**
         * Job id 1002 differs from SMTAlarmService's 1001, so work for the two services is kept
         * under separate ids.
         */
        private const val jobId = 1002

        fun getJobId(): Int {
            return jobId
        }

        fun enqueue(context: Context, intent: Intent) {
            enqueueWork(
                context,
                SMTScheduledNotificationService::class.java,
                getJobId(),
                intent
            )
        }
    }

    private val logTag = SMTAlarmService::class.java.simpleName

    override fun onHandleWork(intent: Intent) {
        try {
            val payload = intent.getStringExtra("notification_data")
            // Defaults to 0 when the alarm intent carries no source type.
            val sourceType = intent.getIntExtra("source_type", 0)

            val scheduledNotificationHelper = ScheduleNotificationHelper()

            if (payload != null) {
                val notificationData =
                    scheduledNotificationHelper.parseNotificationData(payload, sourceType)

                notificationData?.let { nonNullNotificationData ->
                    val notificationDisplayer =
                        NotificationDisplayer(NotificationBuilder())
                    // The raw payload string is displayed, not the parsed object. The parsed data
                    // only gates this step and supplies the trid.
                    notificationDisplayer.display(
                        applicationContext, payload, sourceType, false
                    )
                    // Saved only after display returns. If display throws, the catch below logs
                    // the error and no status is written.
                    scheduledNotificationHelper.saveStatus(
                        applicationContext,
                        nonNullNotificationData.mTrid,
                        "r"
                    )
                }
            }
        } catch (ex: Exception) {
            SMTLogger.e(logTag, ex.message.toString())
        }
    }
}
