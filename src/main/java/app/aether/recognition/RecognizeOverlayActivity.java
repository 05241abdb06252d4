package app.aether.recognition;

import app.core.BaseActivity;
import app.core.RecognizeOverlayCompanion;

/**
 * The song-recognition overlay's activity (the first commit names it and holds its companion; its page,
 * RecognizeOverlayContent, is not in the build yet).
 */
public final class RecognizeOverlayActivity extends BaseActivity {
    public static final RecognizeOverlayCompanion Companion = new RecognizeOverlayCompanion();
}
