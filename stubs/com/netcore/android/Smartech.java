/*
 * Stand-in for the Smartech SDK (com.netcore.android.Smartech, Netcore's analytics and push SDK),
 * which is not served. It keeps only the members the app's SmartechHelper calls. It sends nothing
 * anywhere: every call is logged with android.util.Log and recorded in CALLS, so a test can read
 * what the app reported.
 */
package com.netcore.android;

import android.content.Context;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class Smartech {

    private static final String TAG = "Smartech";

    /**
     * One recorded call: name is the SDK method ("trackEvent", "login",
     * "logoutAndClearUserIdentity", "updateUserProfile"); argument is its first argument (the event
     * name, the identity, the clear flag, the profile map); payload is the map passed with
     * trackEvent/updateUserProfile (a copy), else null.
     */
    public static final class Recorded {
        public final String name;
        public final Object argument;
        public final HashMap<String, Object> payload;

        public Recorded(String name, Object argument, HashMap<String, Object> payload) {
            this.name = name;
            this.argument = argument;
            this.payload = payload;
        }

        @Override
        public String toString() {
            return name + "(" + argument + (payload == null ? "" : ", " + payload) + ")";
        }
    }

    /** Every call made on the stand-in, oldest first. */
    public static final List<Recorded> CALLS = Collections.synchronizedList(new ArrayList<Recorded>());

    private static Smartech instance;

    private WeakReference<Context> context;

    private Smartech(WeakReference<Context> context) {
        this.context = context;
    }

    public static synchronized Smartech getInstance(WeakReference<Context> context) {
        if (instance == null) {
            instance = new Smartech(context);
        } else if (context != null && context.get() != null) {
            instance.context = context;
        }
        return instance;
    }

    public void trackEvent(String eventName, HashMap<String, Object> payload) {
        record("trackEvent", eventName, payload);
    }

    public void login(String identity) {
        record("login", identity, null);
    }

    public void logoutAndClearUserIdentity(boolean clearUserIdentity) {
        record("logoutAndClearUserIdentity", clearUserIdentity, null);
    }

    public void updateUserProfile(HashMap<String, Object> profile) {
        record("updateUserProfile", profile == null ? null : new HashMap<String, Object>(profile), profile);
    }

    private static void record(String name, Object argument, HashMap<String, Object> payload) {
        HashMap<String, Object> copy = payload == null ? null : new HashMap<String, Object>(payload);
        Recorded recorded = new Recorded(name, argument, copy);
        CALLS.add(recorded);
        Log.i(TAG, recorded.toString());
    }
}
