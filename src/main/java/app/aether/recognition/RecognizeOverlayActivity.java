package app.aether.recognition;

import android.content.Context;

import android.os.Bundle;
import android.provider.Settings;

import app.aether.AetherApp;
import app.core.AppContainer;
import app.core.BaseActivity;
import app.core.ComposeHelpers;
import app.core.ComposeHost;
import app.core.MutableValue;
import app.core.RecognizeOverlayCompanion;
import app.core.RecognizeOverlayContent;

import kotlinx.coroutines.CoroutineScope;

/**
 * The song-recognition overlay's activity: its page is
 * RecognizeOverlayContent, over the app's container; whether the app may draw over others is read as it opens.
 */
public final class RecognizeOverlayActivity extends BaseActivity {
    public static final RecognizeOverlayCompanion Companion = new RecognizeOverlayCompanion();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppContainer container = ((AetherApp) getApplication()).getContainer();
        ComposeHost.setContent(this, new RecognizeOverlayContent(Settings.canDrawOverlays(this), this, container, false));
    }

    /**
     * One listening run for the overlay (RecognizeToggleHandler, its microphone answer, and the overlay page's own
     * starts): the recognition pipeline's own (ComposeHelpers.startListening) captures the sound, asks the recogniser
     * and publishes into result, with its progress in progress, busy set while it listens and the run's job kept in job
     * (a previous run is cancelled; the overlay's back action cancels it too); a found song refreshes history, the
     * overlay's identified history. historyShown is the overlay's history panel flag; the run does not read it.
     */
    public static void startRecognition(AppContainer store, CoroutineScope scope, MutableValue job, MutableValue historyShown,
            MutableValue result, MutableValue progress, MutableValue busy, MutableValue history, Context context) {
        ComposeHelpers.startListening(scope, job, result, progress, busy, store, context, null, (app.core.SettableValue) history);
    }
}
