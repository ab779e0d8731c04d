/*
 * Tests push handling in the app and in the Netcore and MoEngage library classes it bundles, with
 * no shop server. The tests cover a Firebase message through FirebaseMessageReceiver, a delete
 * action through SMTPNActionReceiver, and a scheduled push through SMTScheduledPNReceiver and the
 * JobScheduler into SMTScheduledNotificationService. Each of these checks what Robolectric's
 * NotificationManager shadow holds afterwards. The last test round-trips a string through
 * AESHandler.
 */
package ph.torbevik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.moengage.core.security.internal.AESHandler;
import com.netcore.android.event.PushEventTracker;
import com.netcore.android.notification.NotificationBuilder;
import com.netcore.android.notification.SMTPNActionReceiver;
import com.netcore.android.notification.SMTScheduledPNReceiver;
import com.netcore.android.notification.services.SMTScheduledNotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import ph.torbevik.app.activity.FirebaseMessageReceiver;
import ph.torbevik.app.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void firebaseNotificationIsPostedAndItsTapOpensHome() {
        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "Flu season");
        message.putString("gcm.n.body", "Vitamin C is 20% off");
        // The service is built and created by Robolectric, and onMessageReceived is called
        // directly with the bundle wrapped as a RemoteMessage.
        Robolectric.buildService(FirebaseMessageReceiver.class).create().get().onMessageReceived(new RemoteMessage(message));

        // The receiver posts under id 0, read here from the shadow manager.
        Notification posted = shadowOf(notifications).getNotification(0);
        assertEquals("notification_channel", posted.getChannelId());
        // contentView is a RemoteViews, so it is applied into a real view in order to read the
        // custom layout's message text.
        View shown = posted.contentView.apply(context, new FrameLayout(context));
        assertEquals("Vitamin C is 20% off", ((TextView) shown.findViewById(R.id.message)).getText().toString());
        // The tap intent is read back from the PendingIntent that Robolectric saved.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void deleteActionTakesThePushOffAndRecordsIt() {
        // The push is posted under id 7, which the delete intent's notificationId must match for
        // the receiver to remove it.
        notifications.notify(7, new NotificationBuilder().build(context, "Sale", "Today only"));
        Intent delete = new Intent("com.netcore.android.notif_action_delete").putExtra("notificationId", 7).putExtra("trid", "tr-7");
        new SMTPNActionReceiver().onReceive(context, delete);
        assertNull(shadowOf(notifications).getNotification(7));
        // The delete is recorded by its trid as the tracker's most recent event.
        assertEquals("tr-7", PushEventTracker.getInstance(context).events.get(PushEventTracker.getInstance(context).events.size() - 1));
    }

    @Test
    public void scheduledBroadcastQueuesTheServiceWhichShowsThePush() throws Exception {
        // notificationId 9 in the payload is the id the service later posts under.
        String payload = "{\"trid\":\"tr-9\",\"title\":\"Refill due\",\"message\":\"Your refill is ready\",\"notificationId\":9}";
        Intent alarm = new Intent(context, SMTScheduledPNReceiver.class).putExtra("notification_data", payload).putExtra("source_type", 1);
        new SMTScheduledPNReceiver().onReceive(context, alarm);
        // The receiver does not show the push itself; it queues a job, looked up here by its job
        // id, whose service is the scheduled notification service.
        JobInfo job = shadowOf((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(1002);
        assertEquals(SMTScheduledNotificationService.class.getName(), job.getService().getClassName());

        SMTScheduledNotificationService service = Robolectric.buildService(SMTScheduledNotificationService.class).create().get();
        // onHandleWork is not public, so it is reached by reflection and run with the same intent
        // the receiver got.
        Method work = SMTScheduledNotificationService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(service, alarm);
        assertEquals("Refill due", shadowOf(notifications).getNotification(9).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void aesRoundTripsAndRefusesAnEmptyKey() throws Exception {
        String key = "0123456789abcdef";
        String secret = AESHandler.encrypt(key, "user 42 token");
        assertEquals("user 42 token", AESHandler.decrypt(key, secret));
        // Per this check, encrypt returns null for an empty key rather than throwing.
        assertNull(AESHandler.encrypt("", "user 42 token"));
    }
}
