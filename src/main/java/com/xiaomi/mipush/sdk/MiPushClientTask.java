/*
 * Task subclass whose id and name go to its superclass, and whose onCallback passes the stored
 * Context to es.a_7.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.push.es;

final class MiPushClientTask extends com.xiaomi.push.service.an.a_2 {
    /**
     * Kept only to be handed to es.a_7 when the callback runs.
     */
    final Context context;

    MiPushClientTask(int id, String name, Context context) {
        super(id, name);
        this.context = context;
    }

    @Override
    protected void onCallback() {
        es.a_7(context);
    }
}
