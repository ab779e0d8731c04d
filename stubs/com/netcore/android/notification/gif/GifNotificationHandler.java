/* Stand-in for the Smartech SDK's GIF push handler (the SDK is not served): shown as a simple push. */
package com.netcore.android.notification.gif;

import android.content.Context;

import com.netcore.android.notification.SimpleNotificationHandler;

import java.lang.ref.WeakReference;

public class GifNotificationHandler extends SimpleNotificationHandler {
    private static final GifNotificationHandler INSTANCE = new GifNotificationHandler();

    public static GifNotificationHandler getInstance(WeakReference<Context> context) {
        return INSTANCE;
    }
}
