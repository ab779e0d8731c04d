/* Stand-in for the Smartech SDK's logger (the SDK is not served): writes to Android's log. */
package com.netcore.android.logger;

import android.util.Log;

public final class SMTLogger {
    private SMTLogger() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
