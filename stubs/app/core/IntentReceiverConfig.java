// Stand-in for Play services' Cast media options under the name the app's options provider uses: the
// media intent receiver (named by class), the expanded controller, image picker and notification.
package app.core;

import com.google.android.gms.cast.framework.media.CastMediaOptions;

public class IntentReceiverConfig extends CastMediaOptions {
    public final String expandedControllerActivityClassName;
    public final Object imagePicker;
    public final boolean disableRemoteControlNotification;
    public final boolean mediaSessionEnabled;

    public IntentReceiverConfig(String mediaIntentReceiverClassName, String expandedControllerActivityClassName, Object imagePicker,
            com.google.android.gms.cast.framework.media.NotificationOptions notificationOptions, boolean disableRemoteControlNotification,
            boolean mediaSessionEnabled) {
        super(mediaIntentReceiverClassName, notificationOptions);
        this.expandedControllerActivityClassName = expandedControllerActivityClassName;
        this.imagePicker = imagePicker;
        this.disableRemoteControlNotification = disableRemoteControlNotification;
        this.mediaSessionEnabled = mediaSessionEnabled;
    }
}
