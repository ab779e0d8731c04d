/* Stand-in for the Smartech SDK's background sync scheduler (the SDK is not served): logs the request. */
package com.netcore.android.workmgr;

import android.content.Context;

import com.netcore.android.logger.SMTLogger;

public final class WorkManagerProvider {
    private static final WorkManagerProvider INSTANCE = new WorkManagerProvider();

    public static WorkManagerProvider getInstance() {
        return INSTANCE;
    }

    public void schedule(Context context) {
        SMTLogger.d("WorkManagerProvider", "event sync scheduled for " + context.getPackageName());
    }
}
