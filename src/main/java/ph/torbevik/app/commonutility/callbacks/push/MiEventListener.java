/*
 * Holds one package-private Context field named fcmEventListener and has no methods.
 */
package ph.torbevik.app.commonutility.callbacks.push;

import android.content.Context;

public class MiEventListener {

    Context fcmEventListener;
}
