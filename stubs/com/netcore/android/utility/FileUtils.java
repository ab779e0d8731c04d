/* Stand-in for the Smartech SDK's file utilities (the SDK is not served). */
package com.netcore.android.utility;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }
}
