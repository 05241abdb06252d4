/*
 * Receives the answer to the screen-capture consent request and chooses one of three paths. If
 * overlays are enabled and an Intent came back, the bubble service takes over and this activity
 * closes. Otherwise a granted Intent is turned into a MediaProjection, and listening starts here
 * with that projection or, if there is none, with the microphone when its permission state is
 * true. If neither is available, nothing starts.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;

import app.aether.recognition.RecognizeOverlayActivity;
import app.aether.recognition.RecognizeOverlayService;

import kotlinx.coroutines.CoroutineScope;

/**
 * RecognizeOverlayContent's answer to its system-sound request (the screen-capture consent, whose answer is the
 * result Intent or none): consent starts a listening run over the phone's playback, in the floating bubble
 * (RecognizeOverlayService, handed the consent) when overlays are allowed, else on this page; a refusal falls back to
 * the microphone where its permission is granted.
 */
public final class PrimaryResultCallback implements de2 {
    public final Context context;
    public final boolean overlayEnabled;
    public final RecognizeOverlayActivity activity;
    public final MutableValue errorState;
    public final MutableValue audioPermissionState;
    public final MutableValue busyState;
    public final MutableValue resultState;
    public final CoroutineScope scope;
    public final MutableValue closingState;
    public final MutableValue uiState;
    public final AppContainer viewModel;
    public final MutableValue settingsState;

    public PrimaryResultCallback(Context context, boolean overlayEnabled, RecognizeOverlayActivity activity, MutableValue errorState,
            MutableValue audioPermissionState, MutableValue busyState, MutableValue resultState, CoroutineScope scope,
            MutableValue closingState, MutableValue uiState, AppContainer viewModel, MutableValue settingsState) {
        this.context = context;
        this.overlayEnabled = overlayEnabled;
        this.activity = activity;
        this.errorState = errorState;
        this.audioPermissionState = audioPermissionState;
        this.busyState = busyState;
        this.resultState = resultState;
        this.scope = scope;
        this.closingState = closingState;
        this.uiState = uiState;
        this.viewModel = viewModel;
        this.settingsState = settingsState;
    }

    @Override
    public Object invoke(Object data) {
        // The consent Intent is passed to the service under "capture" and no projection is made
        // here, so the service has to turn it into one itself.
        if (overlayEnabled && data instanceof Intent) {
            context.startService(new Intent(context, RecognizeOverlayService.class).putExtra("capture", (Intent) data));
            activity.finish();
            return kotlin.Unit.INSTANCE;
        }
        // Stays null when data is not an Intent, which is how a refusal arrives.
        MediaProjection projection = null;
        if (data instanceof Intent) {
            MediaProjectionManager manager = context.getSystemService(MediaProjectionManager.class);
            // RESULT_OK is passed because an Intent in data is taken as consent; if the system
            // service is missing, projection stays null.
            projection = manager != null ? manager.getMediaProjection(Activity.RESULT_OK, (Intent) data) : null;
        }
        // Only Boolean.TRUE counts as permission. A null or false permission state with no
        // projection starts nothing, and busyState and errorState are left untouched.
        if (projection != null || Boolean.TRUE.equals(audioPermissionState.getValue())) {
            // settingsState must in fact be a SettableValue, or this cast throws
            // ClassCastException.
            ComposeHelpers.startListening(scope, errorState, resultState, uiState, busyState, viewModel, context, projection, (SettableValue) settingsState);
        }
        return kotlin.Unit.INSTANCE;
    }
}
