package app.core;

import android.content.Context;

/**
 * The main screen's keep-offline and message host. It holds the short message shown over the
 * screen (message, faded in and out by messageAlpha) and the action the screen runs on back.
 */
public final class OfflineStorageManager {
    public final Context context;
    public final LayoutProvider scope;
    public final TrackDownloadManager store;
    public final HapticFeedbackHelper haptics;
    // The current message, null while none is shown.
    public final ParcelableState message = StateFactory.mutableStateOf(null);
    public final Animatable2 messageAlpha = new Animatable2(0.0F, 0.01F);
    // Set by MainScreen on every pass, so it is always the latest back action.
    public ClickAction backAction;

    public OfflineStorageManager(Context context, LayoutProvider scope, TrackDownloadManager store, HapticFeedbackHelper haptics) {
        this.context = context;
        this.scope = scope;
        this.store = store;
        this.haptics = haptics;
    }

    /** Shows text for a moment: it fades in, stays 1.5 s and fades out (MessageFadeTask). */
    public final void showMessage(String text) {
        CollectionUtils.launch(this.scope, null, new MessageFadeTask(this, text), 3);
    }
}
