/* Stand-in for the Smartech SDK's big-image push handler (the SDK is not served): shown as a simple push. */
package com.netcore.android.notification;

public class BigImageNotificationHandler extends SimpleNotificationHandler {
}
