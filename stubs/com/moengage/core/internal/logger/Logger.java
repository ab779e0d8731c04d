/* Stand-in for MoEngage core's logger (MoEngage core is not served): writes to Android's log. */
package com.moengage.core.internal.logger;

import android.util.Log;

public final class Logger {
    private static final String TAG = "MoEngage";

    private Logger() {
    }

    public static void v(String message) {
        Log.v(TAG, message);
    }

    public static void e(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
