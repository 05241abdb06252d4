package app.core;

import android.content.Intent;
import android.view.KeyEvent;

/** The key event that a MEDIA_BUTTON broadcast carries. */
public final class MediaButtons {
    private MediaButtons() {
    }

    public static KeyEvent getKeyEvent(Intent intent) {
        return (KeyEvent) intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
    }
}
