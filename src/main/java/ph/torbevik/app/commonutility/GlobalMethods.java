package ph.torbevik.app.commonutility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers every screen makes with its own context: toasts, the network check and the
 * current date-time text.
 */
public class GlobalMethods {

    private final Context context;

    public GlobalMethods(Context context) {
        this.context = context;
    }

    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same as showToast, but shown near the top of the screen.
     */
    public void showToastTop(String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        // The offsets are in pixels: 0 across and 150 down from the top edge.
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 150);
        toast.show();
    }

    /**
     * True when the active network is connected.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService may return null. That case is treated as no connection.
        if (connectivity == null) {
            return false;
        }
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // No active network gives null and so false. A connected network does not prove that a
        // server can be reached.
        return info != null && info.isConnected();
    }

    /**
     * The current local date and time as "yyyy-MM-dd HH:mm:ss"; callers that parse it with
     * "yyyy-MM-dd" read the date part.
     */
    public String getDateTime() {
        // A new SimpleDateFormat is made on each call because the class is not thread-safe.
        // Locale.US keeps the digits ASCII for parsers.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        return dateFormat.format(new Date());
    }
}
