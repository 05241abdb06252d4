package app.core;

import android.content.Context;

import app.aether.recognition.RecognizeOverlayActivity;

import kotlinx.coroutines.CoroutineScope;

/**
 * RecognizeOverlayContent's answer to its microphone request (RECORD_AUDIO): the answer is kept, and once granted a
 * listening run starts (RecognizeOverlayActivity.startRecognition), its progress, outcome, busy flag and job in the
 * overlay's states.
 */
public final class SecondaryResultCallback implements de2 {
    public final MutableValue audioPermissionState;
    public final MutableValue overlayRequestedState;
    public final CoroutineScope scope;
    public final MutableValue busyState;
    public final MutableValue errorState;
    public final MutableValue closingState;
    public final MutableValue resultState;
    public final MutableValue uiState;
    public final AppContainer viewModel;
    public final Context context;
    public final MutableValue settingsState;

    public SecondaryResultCallback(MutableValue audioPermissionState, MutableValue overlayRequestedState, CoroutineScope scope,
            MutableValue busyState, MutableValue errorState, MutableValue closingState, MutableValue resultState,
            MutableValue uiState, AppContainer viewModel, Context context, MutableValue settingsState) {
        this.audioPermissionState = audioPermissionState;
        this.overlayRequestedState = overlayRequestedState;
        this.scope = scope;
        this.busyState = busyState;
        this.errorState = errorState;
        this.closingState = closingState;
        this.resultState = resultState;
        this.uiState = uiState;
        this.viewModel = viewModel;
        this.context = context;
        this.settingsState = settingsState;
    }

    @Override
    public Object invoke(Object granted) {
        boolean allowed = Boolean.TRUE.equals(granted);
        audioPermissionState.setValue(allowed);
        if (allowed) {
            RecognizeOverlayActivity.startRecognition(viewModel, scope, uiState, resultState, settingsState, closingState,
                    busyState, errorState, context);
        }
        return kotlin.Unit.INSTANCE;
    }
}
