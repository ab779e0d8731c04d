/*
 * Takes a scheduled push payload from enqueued work and sets a wake-up alarm that later broadcasts
 * to SMTScheduledPNReceiver at the payload's UTC time. The alarm's request code comes from
 * resolveNotificationId. If a pending intent already exists under that code, its alarm is
 * cancelled, the local media files of the stored rows with the same collapse key are deleted, and
 * those rows are removed from ScheduledPNStore before the new alarm is set. Unless the work comes
 * from the boot receiver or from a snooze, the push is tracked through PushEventTracker and
 * WorkManagerProvider schedules further work. Exceptions in either stage are logged and not
 * rethrown.
 */
package com.netcore.android.notification.services

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.JobIntentService
import com.netcore.android.db.ScheduledPNStore
import com.netcore.android.event.PushEventTracker
import com.netcore.android.logger.SMTLogger
import com.netcore.android.notification.NotificationType
import com.netcore.android.notification.SMTScheduledPNReceiver
import com.netcore.android.notification.models.SMTNotificationData
import com.netcore.android.utility.FileUtils
import com.netcore.android.workmgr.WorkManagerProvider
import java.lang.ref.WeakReference
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class SMTAlarmService : JobIntentService() {


    companion object {
        /**
         * Used as the JobIntentService job id, so all work enqueued for this service shares id
         * 1001.
         */
        private const val alarmRequestCode = 1001

        fun getRequestCode(): Int {
            return alarmRequestCode
        }

        fun enqueue(context: Context, intent: Intent) {
            enqueueWork(
                context,
                SMTAlarmService::class.java,
                getRequestCode(),
                intent
            )
        }
    }

    /**
     * Only a non-empty collapse key removes rows. A null or empty key leaves the store untouched.
     */
    private fun clearCollapsedNotification(trId: String, collapse: String?) {
        if (collapse != null) {
            if (collapse.isNotEmpty()) {
                ScheduledPNStore.getInstance(WeakReference(applicationContext))
                    .removeByCollapse(trId, collapse)
            }
        }
    }


    /**
     * If reading the extras fails, notifData stays uninitialised. The first access in the second
     * try then throws, the error is logged, and no alarm is set and nothing is tracked.
     */
    override fun onHandleWork(intent: Intent) {
        val logTag = SMTAlarmService::class.java.simpleName
        lateinit var notifData: SMTNotificationData
        lateinit var payload: String
        var isFromBootReceiver = false
        var isSnoozedNotification = false

        try {
            notifData = intent.getParcelableExtra("notif_data")!!
            payload = intent.getStringExtra("payload")!!
            // The key is spelled "is_from_boot_reciever" and must match the sender's spelling
            // exactly, or the default false is used.
            isFromBootReceiver = intent.getBooleanExtra("is_from_boot_reciever", false)
            isSnoozedNotification = intent.getBooleanExtra("is_notification_snoozed", false)

        } catch (ex: Exception) {
            SMTLogger.e(logTag, ex.message.toString())
        }

        try {
            val trid = notifData.mTrid
            val scheduledTime = notifData.mScheduledDate
            val collapse = notifData.mCollapse
            var requestCode = 0
            // With an empty trid or no scheduled date, no alarm is set, but the tracking step
            // below still runs.
            if (trid.isNotEmpty() && scheduledTime != null) {
                requestCode = resolveNotificationId(
                    collapse,
                    notifData.notificationId,
                    trid
                )

                val am = getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // A request code of zero or less skips scheduling altogether.
                if (requestCode > 0) {

                    val receiverIntent =
                        Intent(this@SMTAlarmService, SMTScheduledPNReceiver::class.java)
                    // SMTScheduledNotificationService reads these extras back under
                    // "notification_data" and "source_type".
                    receiverIntent.putExtra("notification_data", payload)
                    receiverIntent.putExtra("source_type", notifData.mSourceType)
                    receiverIntent.putExtra("is_snoozed_notification", isSnoozedNotification)

                    // An existing alarm for this id is cancelled and its media cleaned up before rescheduling
                    val pendingIntent: PendingIntent = if (getReceiverPendingIntent(
                            requestCode,
                            PendingIntent.FLAG_NO_CREATE
                        ) != null
                    ) {
                        SMTLogger.d("MCOLLAPSE 3", "ALARM CANCEL" + notifData.mTitle)
                        // FLAG_CANCEL_CURRENT returns a fresh PendingIntent that matches the old
                        // one by receiver and request code, so the cancel call removes the
                        // existing alarm.
                        am.cancel(getReceiverPendingIntent(requestCode, PendingIntent.FLAG_CANCEL_CURRENT))
                        deleteCarouselMedia(trid, collapse)
                        clearCollapsedNotification(trid, collapse)
                        // FLAG_UPDATE_CURRENT puts the new payload extras into the pending intent.
                        PendingIntent.getBroadcast(this, requestCode, receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                    } else {
                        SMTLogger.d("ALARM FRESH", "CREATED PENDING INTENT")
                        PendingIntent.getBroadcast(this, requestCode, receiverIntent, 0)
                    }
                    // A ParseException here goes to the outer catch after the old alarm may
                    // already have been cancelled and its media deleted, so no new alarm replaces
                    // it.
                    val schdateTime = parseScheduledTime(scheduledTime)
                    // From API 23 on, setExact is used. Older devices use set, whose delivery time
                    // the system may adjust.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        SMTLogger.d("ALARM FRESH", notifData.mTitle + " =====> " + schdateTime.time)
                        am.setExact(
                            AlarmManager.RTC_WAKEUP,
                            schdateTime.time,
                            pendingIntent
                        )
                    } else {
                        am.set(AlarmManager.RTC_WAKEUP, schdateTime.time, pendingIntent)
                    }

                }
            }

            // Only the first scheduling of a push is tracked. Re-registration after boot and
            // snoozed notifications skip both tracking and the WorkManager scheduling.
            if (!isFromBootReceiver && !isSnoozedNotification) {
                val trid = notifData.mTrid
                PushEventTracker.getInstance(this).trackEvent(
                    trid,
                    payload,
                    notifData.mSourceType, notifData
                )
                WorkManagerProvider.getInstance().schedule(this)
            }

        } catch (ex: Exception) {
            SMTLogger.e(logTag, ex.message.toString())
        }
    }

    /**
     * A non-empty collapse key means the payload's own notificationId is used; for example,
     * collapse "offer" with id 42 gives 42. A null or empty collapse key looks the id up in
     * ScheduledPNStore by trid instead.
     */
    private fun resolveNotificationId(
        collapse: String?,
        notificationId: Int,
        tr_id: String
    ): Int {
        var requestCode = 0
        val givenNotificationId = notificationId
        if (collapse != null) {
            requestCode = if (collapse.isNotEmpty()) {
                givenNotificationId
            } else {
                ScheduledPNStore.getInstance(WeakReference(this))
                    .getNotificationId(tr_id)
            }
        } else {
            requestCode = ScheduledPNStore.getInstance(WeakReference(this))
                .getNotificationId(tr_id)
        }
        return requestCode
    }

    /**
     * For each stored row with this trid and collapse key, carousel types delete the local file of
     * every item, while audio, GIF and big image types delete their single media file. Other
     * types, a null list and an empty list delete nothing.
     */
    private fun deleteCarouselMedia(tr_id: String, collapse: String?) {
        val scheduledPNList = ScheduledPNStore.getInstance(WeakReference(this))
            .getByCollapse(tr_id, collapse)

        if (scheduledPNList != null && scheduledPNList.size > 0) {
            for (pn in scheduledPNList) {
                val type = pn.notificationData.mNotificationType

                if (type == NotificationType.CAROUSEL_PORTRAIT.type ||
                    type == NotificationType.CAROUSEL_LANDSCAPE.type
                ) {
                    val itemList = pn.notificationData.mCarouselList

                    if (itemList != null) {
                        for (item in itemList) {
                            val filePath = item.mMediaLocalPath
                            if (filePath != null) {
                                SMTLogger.d("CAROUSEL PATH ", filePath)
                                FileUtils.deleteFile(filePath)
                            }
                        }
                    }
                } else if (type == NotificationType.AUDIO.type ||
                    type == NotificationType.GIF.type ||
                    type == NotificationType.BIG_IMAGE.type
                ) {
                    val filePath = pn.notificationData.mMediaLocalPath
                    if (filePath != null) {
                        SMTLogger.d("GIF_AUDIO_IMG ", filePath)

                        FileUtils.deleteFile(filePath)
                    }
                }
            }
        }
    }

    /**
     * The probe intent has no extras. PendingIntent matching ignores extras, so it finds the one
     * built with payload extras for the same receiver and request code.
     */
    fun getReceiverPendingIntent(
        notificationId: Int,
        flag: Int
    ): PendingIntent? {
        val intent = Intent(this@SMTAlarmService, SMTScheduledPNReceiver::class.java)
        return PendingIntent.getBroadcast(this@SMTAlarmService, notificationId, intent, flag)
    }

    @Throws(ParseException::class)
    private fun parseScheduledTime(scheduledTimePN: String): Date {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.parse(scheduledTimePN) as Date
    }
}
