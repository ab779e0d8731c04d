package ph.torbevik.app;

import android.content.Context;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

/**
 * Does for the screens' libraries what Android does at app start and Robolectric leaves out:
 * creates Picasso's manifest provider (Picasso.get() takes its context from it) and initializes
 * the Facebook SDK (its own init provider would), with its background work dropped so that
 * nothing reaches Facebook's servers.
 */
final class LibraryHost {
    private LibraryHost() {}

    static void start(Context context) {
        Robolectric.setupContentProvider(PicassoProvider.class);
        FacebookSdk.setExecutor(task -> { });
        FacebookSdk.setApplicationId("0");
        FacebookSdk.setClientToken("0");
        FacebookSdk.sdkInitialize(context);
        AppEventsLogger.setFlushBehavior(AppEventsLogger.FlushBehavior.EXPLICIT_ONLY);
    }
}
