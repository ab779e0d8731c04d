package ph.torbevik.app.commonutility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to the app's one SharedPreferences file (login state, user details, cart count,
 * base_url, ...). Writes use commit(), so a value is on disk before the next screen reads it.
 */
public class PreferenceConnector {

    public static final String PREF_NAME = "torbevik_pref";
    public static final int MODE = Context.MODE_PRIVATE;

    private static SharedPreferences getPreferences(Context context) {
        // Every call opens the same named file, so all readers and writers share one store.
        return context.getSharedPreferences(PREF_NAME, MODE);
    }

    private static SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }

    public static void writeBoolean(Context context, String key, boolean value) {
        // commit() blocks the calling thread until the write is done. Its boolean result is
        // ignored, so a failed write goes unnoticed.
        getEditor(context).putBoolean(key, value).commit();
    }

    public static boolean readBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void writeInteger(Context context, String key, int value) {
        getEditor(context).putInt(key, value).commit();
    }

    public static void writeString(Context context, String key, String value) {
        getEditor(context).putString(key, value).commit();
    }

    /**
     * defValue is returned only when the key is absent. A stored empty string is returned as it
     * is.
     */
    public static String readString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }
}
