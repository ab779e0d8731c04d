/* Stand-in for the Smartech SDK's audio push handler (the SDK is not served): shown as a simple push. */
package com.pritanor.android.notification.audio;

import com.pritanor.android.notification.SimpleNotificationHandler;

public class AudioNotificationManager extends SimpleNotificationHandler {
    private static final AudioNotificationManager INSTANCE = new AudioNotificationManager();

    public static AudioNotificationManager getInstance() {
        return INSTANCE;
    }
}
