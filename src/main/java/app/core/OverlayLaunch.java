package app.core;

import android.content.Context;
import android.content.Intent;

import app.aether.recognition.RecognizeOverlayActivity;

/** The recognition overlay's launch intent, as the Song Search row's bubble button starts it. */
public final class OverlayLaunch {
    private OverlayLaunch() {
    }

    /** An intent for RecognizeOverlayActivity; bubble is the mode the caller asks (the activity has no body that reads it). */
    public static Intent intent(Context context, boolean bubble) {
        return new Intent(context, RecognizeOverlayActivity.class);
    }
}
