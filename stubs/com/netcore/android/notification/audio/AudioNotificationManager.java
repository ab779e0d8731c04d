/* Stand-in for the Smartech SDK's audio push handler (the SDK is not served): shown as a simple push. */
package com.netcore.android.notification.audio;

import com.netcore.android.notification.SimpleNotificationHandler;

public class AudioNotificationManager extends SimpleNotificationHandler {
    private static final AudioNotificationManager INSTANCE = new AudioNotificationManager();

    public static AudioNotificationManager getInstance() {
        return INSTANCE;
    }
}
