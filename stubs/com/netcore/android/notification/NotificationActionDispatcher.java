/* Stand-in for the Smartech SDK's push action dispatcher (the SDK is not served): opens the action's deep link. */
package com.netcore.android.notification;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class NotificationActionDispatcher {
    private final Context context;

    public NotificationActionDispatcher(Context context) {
        this.context = context;
    }

    public void dispatch(Intent intent, Bundle extras) {
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(extras.getString("smatechAction")));
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(open);
    }
}
