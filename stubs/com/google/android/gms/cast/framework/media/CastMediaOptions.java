// Stand-in for com.google.android.gms.cast.framework.media.CastMediaOptions (Play services): the media
// notification and intent receiver the Cast framework uses.
package com.google.android.gms.cast.framework.media;

public class CastMediaOptions {
    private final String mediaIntentReceiverClassName;
    private final NotificationOptions notificationOptions;

    public CastMediaOptions(String mediaIntentReceiverClassName, NotificationOptions notificationOptions) {
        this.mediaIntentReceiverClassName = mediaIntentReceiverClassName;
        this.notificationOptions = notificationOptions;
    }

    public String getMediaIntentReceiverClassName() {
        return mediaIntentReceiverClassName;
    }

    public NotificationOptions getNotificationOptions() {
        return notificationOptions;
    }
}
