package ph.torbevik.app.utils;

import android.content.Context;
import android.util.Log;

import com.netcore.android.Smartech;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's single entry to the Smartech analytics SDK: screens call these static methods and
 * each hands the call on to Smartech. A failure inside the SDK is logged and never reaches the
 * screen.
 */
public class SmartechHelper {

    private static final String TAG = "SmartechHelper";

    /**
     * Builds a new WeakReference on every call, so this class itself never stores a Context
     * between calls.
     */
    private static Smartech smartech(Context context) {
        return Smartech.getInstance(new WeakReference<>(context));
    }

    public static void trackEvent(Context context, String eventName, Map<String, Object> payload) {
        try {
            // Copies the payload into a fresh HashMap. A null payload becomes an empty map, and
            // changes the caller makes to its map afterwards do not reach the event.
            HashMap<String, Object> data = payload == null ? new HashMap<String, Object>() : new HashMap<String, Object>(payload);
            smartech(context).trackEvent(eventName, data);
        } catch (Exception e) {
            // Only Exception is caught. An Error thrown by the SDK still reaches the caller.
            Log.e(TAG, "trackEvent " + eventName + " failed", e);
        }
    }

    public static void login(Context context, String identity) {
        try {
            smartech(context).login(identity);
        } catch (Exception e) {
            Log.e(TAG, "login failed", e);
        }
    }

    public static void logout(Context context, boolean clearUserIdentity) {
        try {
            smartech(context).logoutAndClearUserIdentity(clearUserIdentity);
        } catch (Exception e) {
            Log.e(TAG, "logout failed", e);
        }
    }

    public static void updateUserProfile(Context context, HashMap<String, Object> profile) {
        try {
            smartech(context).updateUserProfile(profile);
        } catch (Exception e) {
            Log.e(TAG, "updateUserProfile failed", e);
        }
    }
}
