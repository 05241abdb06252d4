/*
 * Handles a toggle that switches recognition on or off by writing shared MutableValue states.
 * Turning it on clears the overlay flag and hands the other stored states, the store, the scope
 * and the context to RecognizeOverlayActivity.startRecognition. Turning it off sets the overlay
 * flag and clears the busy flag. enabledState always holds the last argument received.
 */
package app.core;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import app.aether.recognition.RecognizeOverlayActivity;

public final class RecognizeToggleHandler implements ComposeFunction, de2 {
    public final MutableValue enabledState;
    public final MutableValue overlayState;
    public final CoroutineScope scope;
    public final Context context;
    public final MutableValue modeState;
    public final MutableValue callbackState;
    public final MutableValue resultState;
    public final AppContainer store;
    public final MutableValue lockState;
    public final MutableValue captureState;
    public final MutableValue busyState;

    /**
     * The parameter order differs from the field order (busyState comes fourth here), so callers
     * must pass the states in this parameter order.
     */
    public RecognizeToggleHandler(MutableValue enabledState, MutableValue overlayState, CoroutineScope scope,
                                   MutableValue busyState, MutableValue captureState, MutableValue resultState,
                                   MutableValue modeState, MutableValue lockState, AppContainer store,
                                   Context context, MutableValue callbackState) {
        this.enabledState = enabledState;
        this.overlayState = overlayState;
        this.scope = scope;
        this.busyState = busyState;
        this.captureState = captureState;
        this.resultState = resultState;
        this.modeState = modeState;
        this.lockState = lockState;
        this.store = store;
        this.context = context;
        this.callbackState = callbackState;
    }

    @Override
    public final Object invoke(Object checked) {
        // The argument must be a Boolean: a null fails on unboxing and any other type fails the
        // cast.
        boolean enabled = ((Boolean) checked).booleanValue();
        RecognizeOverlayCompanion companion = RecognizeOverlayActivity.Companion;
        enabledState.setValue(Boolean.valueOf(enabled));
        MutableValue overlay = overlayState;
        MutableValue busy = busyState;
        if (enabled) {
            // The overlay flag is cleared before startRecognition is called, and overlayState
            // itself is not passed to it.
            overlay.setValue(Boolean.FALSE);
            RecognizeOverlayActivity.startRecognition(store, scope, captureState, resultState, modeState,
                    lockState, busy, callbackState, context);
        } else {
            overlayState.setValue(Boolean.TRUE);
            // Turning off also clears busy, while capture, result, mode, lock and callback states
            // keep their last values.
            busy.setValue(Boolean.FALSE);
        }
        return UnitResult.INSTANCE;
    }
}
