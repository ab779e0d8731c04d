/* Stand-in for the Smartech SDK's notification types (the SDK is not served). */
package com.netcore.android.notification;

public enum NotificationType {
    SIMPLE("simple"), BIG_IMAGE("image"), CAROUSEL_PORTRAIT("carouselPortrait"),
    CAROUSEL_LANDSCAPE("carouselLandscape"), AUDIO("audio"), GIF("gif");

    public final String type;

    NotificationType(String type) {
        this.type = type;
    }
}
