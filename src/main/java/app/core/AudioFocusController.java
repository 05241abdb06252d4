/*
 * Manages audio focus for a player. requestAudioFocus lazily builds one focus request, asks the
 * platform AudioManager for it, and records the result in state. setState turns each state change
 * into a volume multiplier: 0.2 in state 4, otherwise 1.0. The player gets message 34 only when
 * that multiplier actually changes. The AudioManager comes from a lazy provider, and focus-change
 * callbacks run on a handler built from the given looper.
 */
package app.core;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

public final class AudioFocusController {
    public final Handler handler;
    /**
     * Focus mode to request. requestAudioFocus only asks for focus when this is 1, and a newly
     * built request copies it as its mode.
     */
    public int focusState;
    public FocusRequestHolder focusRequestHolder;
    /**
     * Must be set before the first request is built, or requireNonNull throws. A type of 1 builds
     * the request with pauseWhenDucked set to true.
     */
    public AudioAttributesInfo focusListener;
    /**
     * Starts at 0 and returns to 0 when focus is not wanted. It becomes 1 after a denied request
     * and 2 while focus is held. State 4 selects the ducked volume, and state 3 makes
     * requestAudioFocus return 0.
     */
    public byte state;
    public float duckVolume = 1.0f;
    public final Provider2 audioManagerProvider;
    public Player callback;

    public AudioFocusController(Context context, Looper looper, Player callback) {
        this.audioManagerProvider = LayoutHelper.lazy(new ContextLambda(context, (byte) 0));
        this.callback = callback;
        this.handler = new Handler(looper);
        this.state = (byte) 0;
    }

    /**
     * Does nothing in states 0 and 1, or before any request exists. The holder is kept afterwards,
     * so later requests reuse the same AudioFocusRequest.
     */
    public final void abandonAudioFocus() {
        byte currentState = this.state;
        if (currentState == 1 || currentState == 0 || this.focusRequestHolder == null) {
            return;
        }
        Provider2 provider2 = this.audioManagerProvider;
        AudioManager audioManager = (AudioManager) provider2.get();
        FocusRequestHolder focusRequestHolder = this.focusRequestHolder;
        AudioFocusRequest audioFocusRequest = Objects.requireNonNull(focusRequestHolder.request);
        audioManager.abandonAudioFocusRequest(audioFocusRequest);
    }

    public final void setState(int newState) {
        if (this.state != newState) {
            this.state = (byte) newState;
            // For example, setState(4) from state 2 moves the multiplier from 1.0 to 0.2 and sends
            // one message. Going from 1 to 2 sends none, because both states map to 1.0.
            float volume = newState == 4 ? 0.2f : 1.0f;
            if (this.duckVolume != volume) {
                this.duckVolume = volume;
                Player callback = this.callback;
                if (callback != null) {
                    callback.playbackHandler.sendEmptyMessage(34);
                }
            }
        }
    }

    /**
     * Returns 1 when playback may continue, -1 when focus was denied (state 1), and 0 in state 3.
     */
    public final int requestAudioFocus(int playerState, boolean wantsFocus) {
        FocusRequestBuilder builder;
        // A player state of 1, or any focus mode other than 1, means no focus is wanted. Held
        // focus is released, the state is reset to 0, and 1 is returned.
        if (playerState == 1 || this.focusState != 1) {
            abandonAudioFocus();
            setState(0);
            return 1;
        }
        if (wantsFocus) {
            // Focus is already held, so no new request is sent.
            if (this.state == 2) {
                return 1;
            }
            FocusRequestHolder focusRequestHolder = this.focusRequestHolder;
            if (focusRequestHolder == null) {
                if (focusRequestHolder == null) {
                    FocusRequestBuilder newBuilder = new FocusRequestBuilder();
                    // reads the default attributes before building the request
                    AudioAttributesInfo defaults = AudioAttributesInfo.DEFAULT;
                    newBuilder.mode = this.focusState;
                    builder = newBuilder;
                } else {
                    FocusRequestBuilder copyBuilder = new FocusRequestBuilder();
                    copyBuilder.mode = focusRequestHolder.mode;
                    builder = copyBuilder;
                }
                AudioAttributesInfo attributes = this.focusListener;
                boolean pauseWhenDucked = attributes != null && attributes.type == 1;
                Objects.requireNonNull(attributes);
                FocusChangeListener listener = new FocusChangeListener(this);
                // The request is built only once. Later calls resend the same AudioFocusRequest.
                this.focusRequestHolder = new FocusRequestHolder(builder.mode, listener, this.handler, attributes, pauseWhenDucked, true);
            }
            Provider2 provider2 = this.audioManagerProvider;
            AudioManager audioManager = (AudioManager) provider2.get();
            FocusRequestHolder currentHolder = this.focusRequestHolder;
            AudioFocusRequest audioFocusRequest = Objects.requireNonNull(currentHolder.request);
            int result = audioManager.requestAudioFocus(audioFocusRequest);
            // AudioManager returns 1 for granted and 2 for delayed. Both count as holding focus.
            if (result == 1 || result == 2) {
                setState(2);
                return 1;
            }
            setState(1);
            return -1;
        }
        // Focus is not wanted right now, so the answer comes from the current state alone, without
        // calling AudioManager.
        byte currentState = this.state;
        if (currentState == 1) {
            return -1;
        }
        return currentState == 3 ? 0 : 1;
    }
}
