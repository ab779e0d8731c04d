/* Stand-in for a class of the Xiaomi push SDK (not served), under its shipped name: the task callback's work. */
package com.xiaomi.push;

import android.content.Context;
import android.util.Log;

public final class es {
    private es() {
    }

    public static void a_7(Context context) {
        Log.d("MiPush", "push client task ran for " + context.getPackageName());
    }
}
