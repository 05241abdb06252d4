/*
 * Draws the recognition overlay's page on each composition pass and wires its buttons to actions.
 * The constructor only stores the activity, context, coroutine scope, container, two result
 * launchers and eight mutable states. On each pass, invoke reads those states afresh and passes
 * their current values, with press callbacks built anew, to AppUtils2.RecognitionOverlay. Retry
 * hands the same states to RecognizeOverlayActivity.startRecognition, so a run's progress and
 * outcome appear on a later pass. The query action starts MainActivity and then finishes this
 * activity.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.provider.Settings;

import java.util.List;

import app.aether.MainActivity;
import app.aether.recognition.RecognizeOverlayActivity;

import kotlinx.coroutines.CoroutineScope;

/**
 * RecognizeOverlayContent's page: AppUtils2.RecognitionOverlay over the overlay's states (listening,
 * history shown and its list, progress, outcome; the microphone permission is read on each pass). Its buttons: close
 * (SwitchTask kind 25), the history toggle, a new run, the microphone and system-sound requests (the two launchers),
 * the overlay permission's settings page, the history's Clear (ClipboardReader kind 0); a found song's Play, Radio and
 * Search open the app on it (MainActivity's play, radio and search extras) and close the overlay.
 */
public final class OverlayContentBody implements EffectFunction {
    /**
     * Fixed at construction, so a permission granted later does not show until a new body is
     * built; its negation drives the overlay-permission prompt.
     */
    public final boolean canDrawOverlays;
    public final RecognizeOverlayActivity activity;
    public final Context context;
    public final CoroutineScope scope;
    public final AppContainer viewModel;
    public final ResultLauncher secondaryLauncher;
    public final ResultLauncher primaryLauncher;
    public final MutableValue busyState;
    public final MutableValue overlayRequestedState;
    public final MutableValue closingState;
    public final MutableValue settingsState;
    public final MutableValue uiState;
    public final MutableValue resultState;
    public final MutableValue errorState;

    public OverlayContentBody(boolean canDrawOverlays, RecognizeOverlayActivity activity, Context context, CoroutineScope scope,
            AppContainer viewModel, ResultLauncher secondaryLauncher, ResultLauncher primaryLauncher, MutableValue busyState,
            MutableValue overlayRequestedState, MutableValue closingState, MutableValue settingsState, MutableValue uiState,
            MutableValue resultState, MutableValue errorState) {
        this.canDrawOverlays = canDrawOverlays;
        this.activity = activity;
        this.context = context;
        this.scope = scope;
        this.viewModel = viewModel;
        this.secondaryLauncher = secondaryLauncher;
        this.primaryLauncher = primaryLauncher;
        this.busyState = busyState;
        this.overlayRequestedState = overlayRequestedState;
        this.closingState = closingState;
        this.settingsState = settingsState;
        this.uiState = uiState;
        this.resultState = resultState;
        this.errorState = errorState;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposerImpl c = (ComposerImpl) composer;
        int flags = (Integer) changed;
        // Follows Compose's changed-flags convention: when the composer reports nothing to redo,
        // the group is skipped, and no states or permission are read.
        if (!c.shouldExecute(flags & 1, (flags & 3) != 2)) {
            c.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        // checkPermission returns 0 when granted, so any other result means the microphone prompt
        // is shown; it is read each pass so a grant appears on the next recomposition.
        boolean needsMicrophone = BaseState.checkPermission(context, "android.permission.RECORD_AUDIO") != 0;
        NoArgFunction onToggleHistory = () -> {
            // Flips the flag by unboxing it, so closingState must hold a non-null Boolean.
            closingState.setValue(!(Boolean) closingState.getValue());
            return kotlin.Unit.INSTANCE;
        };
        NoArgFunction onRetry = () -> {
            RecognizeOverlayActivity.startRecognition(viewModel, scope, errorState, closingState, resultState, uiState,
                    busyState, settingsState, context);
            return kotlin.Unit.INSTANCE;
        };
        NoArgFunction onAllowMicrophone = new PermissionRequester(secondaryLauncher, (byte) 2)::invoke;
        NoArgFunction onUseSystemSound = () -> {
            // The user's consent to screen capture comes back through primaryLauncher's result
            // callback.
            primaryLauncher.launch(context.getSystemService(MediaProjectionManager.class).createScreenCaptureIntent());
            return kotlin.Unit.INSTANCE;
        };
        NoArgFunction onAllowOverlay = () -> {
            // Opens the system page for this package's draw-over-apps permission; NEW_TASK is
            // added because context need not be an activity.
            context.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return kotlin.Unit.INSTANCE;
        };
        te2 onQueryAction = (query, play, radio) -> {
            // When play is false, search is chosen whatever radio is; when play is true, radio
            // picks between radio and play. For example, (q, true, false) puts q under
            // EXTRA_PLAY_QUERY.
            String extra = !(Boolean) play ? MainActivity.EXTRA_SEARCH_QUERY
                    : (Boolean) radio ? MainActivity.EXTRA_PLAY_RADIO : MainActivity.EXTRA_PLAY_QUERY;
            // CLEAR_TOP brings an existing MainActivity forward with the extra instead of stacking
            // another; only then does this overlay activity finish.
            context.startActivity(new Intent(context, MainActivity.class).putExtra(extra, (String) query)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
            activity.finish();
            return kotlin.Unit.INSTANCE;
        };
        // Argument order follows RecognitionOverlay's parameters; the state values are cast
        // unchecked, so each state must hold the type its position expects.
        AppUtils2.RecognitionOverlay((Boolean) busyState.getValue(), needsMicrophone, (Boolean) closingState.getValue(),
                (List) settingsState.getValue(), (RecognitionProgress) uiState.getValue(), (SpotifyMarker) resultState.getValue(),
                false, !canDrawOverlays, (NoArgFunction) new SwitchTask(closingState, activity, errorState, (byte) 25)::invoke, onToggleHistory, onRetry,
                onAllowMicrophone, onUseSystemSound, onAllowOverlay, null, new ClipboardReader(context, settingsState, (byte) 0),
                onQueryAction, (at0) c, 0, 0);
        return kotlin.Unit.INSTANCE;
    }
}
