/* Stand-in for MoEngage core's utilities (MoEngage core is not served). */
package com.moengage.core.internal.utils;

public final class UtilsKt {
    private UtilsKt() {
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
