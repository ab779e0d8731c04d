/*
 * Handles taps and dismissals on notifications by routing each broadcast on its intent action and
 * its "type" extra. A delete action goes to NotificationActionHandler.handleDelete. Carousel types
 * go to handleCarousel. Audio, big image, simple and GIF types first send a click event and then
 * redraw the notification through their own handler. Any other intent that carries a
 * "smatechAction" extra is passed to NotificationActionDispatcher. Any Throwable raised along the
 * way is caught and logged, not rethrown.
 */
package com.netcore.android.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.netcore.android.logger.SMTLogger
import com.netcore.android.notification.audio.AudioNotificationManager
import com.netcore.android.notification.gif.GifNotificationHandler
import com.netcore.android.notification.models.SMTNotificationData
import java.lang.ref.WeakReference

open class SMTPNActionReceiver : BroadcastReceiver() {

    private val logTag = SMTPNActionReceiver::class.java.simpleName

    /**
     * A new dispatcher is built for each call. With a null context the extras are dropped without
     * any log.
     */
    private fun forwardNotificationExtras(
        context: Context?,
        intent: Intent, extras: Bundle
    ) {
        if (context != null) {
            val dispatcher = NotificationActionDispatcher(context)
            dispatcher.dispatch(intent, extras)
        }
    }

    /**
     * The checks run in a fixed order. Delete is tested before extras are read. Each typed branch
     * returns early, so an intent that matches one of the listed types never reaches the
     * "smatechAction" forwarding below.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            val actionHandler = NotificationActionHandler()

            // The delete branch returns even when the intent has no extras, so a delete never
            // falls through to the type routing.
            if (intent != null && intent.action != null && intent.action == "com.netcore.android.notif_action_delete") {
                intent.extras?.let { bundle ->
                    actionHandler.handleDelete(context, bundle)
                }
                return
            }

            // A null intent or an intent with no extras ends handling here without logging.
            val extras: Bundle = intent?.extras ?: return
            val notificationData: SMTNotificationData? =
                extras.getParcelable("notificationParcel")

            // An intent whose action is "smartechNotificationListener" skips type routing even if
            // it has a "type" extra. It goes straight to the "smatechAction" check.
            if (extras.containsKey("type") &&
                intent.action != "smartechNotificationListener"
            ) {
                val type = extras["type"]
                // A "type" value that matches none of these branches leaves the when and falls
                // through to the "smatechAction" check.
                when (type) {
                    NotificationType.CAROUSEL_PORTRAIT.type,
                    NotificationType.CAROUSEL_LANDSCAPE.type -> {
                        context?.let {
                            actionHandler.handleCarousel(
                                it,
                                extras
                            )
                        }
                        // The branch returns even when context is null, so nothing further is done
                        // for a carousel intent without a context.
                        return
                    }

                    // The click event is sent first, then the audio notification is shown again,
                    // and the tracking call comes last.
                    NotificationType.AUDIO.type -> {
                        context?.let {
                            actionHandler.sendClickEvent(
                                it,
                                extras,
                                "com.smartech.EVENT_PN_CLICKED"
                            )
                            AudioNotificationManager.getInstance().showNotification(it, extras)
                            actionHandler.trackNotification(it, extras)
                        }
                        return
                    }

                    NotificationType.BIG_IMAGE.type -> {
                        context?.let {
                            actionHandler.sendClickEvent(
                                it,
                                extras,
                                "com.smartech.EVENT_PN_CLICKED"
                            )
                            BigImageNotificationHandler().showNotification(it, extras)
                            actionHandler.trackNotification(it, extras)
                        }
                        return
                    }

                    NotificationType.SIMPLE.type -> {
                        context?.let {
                            actionHandler.sendClickEvent(
                                it,
                                extras,
                                "com.smartech.EVENT_PN_CLICKED"
                            )
                            SimpleNotificationHandler().showNotification(it, extras)
                            actionHandler.trackNotification(it, extras)
                        }
                        return
                    }

                    // Unlike the audio, big image and simple branches, this branch makes no
                    // trackNotification call after showing the notification.
                    NotificationType.GIF.type -> {
                        context?.let {
                            actionHandler.sendClickEvent(
                                it,
                                extras,
                                "com.smartech.EVENT_PN_CLICKED"
                            )
                            GifNotificationHandler.getInstance(WeakReference(it))
                                .showNotification(it, extras)
                        }
                        return
                    }
                }
            }

            // The key must be spelled exactly "smatechAction" to match. Without it, an untyped
            // intent is ignored.
            if (extras.containsKey("smatechAction")) {
                forwardNotificationExtras(context, intent, extras)
                SMTLogger.d(logTag, "handled notification: $extras")
            }
        } catch (ex: Throwable) {
            ex.printStackTrace()
            SMTLogger.e(logTag, ": error handling notification $ex")
        }
    }
}
