package app.core;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;

// Stand-in for media3's AudioFocusRequestCompat: the platform focus request AudioFocusController asks for and abandons.
public final class FocusRequestHolder {
    public final int mode;
    public final AudioFocusRequest request;

    public FocusRequestHolder(int mode, AudioManager.OnAudioFocusChangeListener listener, Handler handler, AudioAttributesInfo attributes, boolean pauseWhenDucked, boolean acceptsDelayedFocus) {
        this.mode = mode;
        // Only the content type is carried over, whereas media3 builds the platform attributes
        // from usage and flags too.
        AudioAttributes platform = new AudioAttributes.Builder().setContentType(attributes.type).build();
        this.request = new AudioFocusRequest.Builder(mode)
                .setAudioAttributes(platform)
                .setWillPauseWhenDucked(pauseWhenDucked)
                .setAcceptsDelayedFocusGain(acceptsDelayedFocus)
                .setOnAudioFocusChangeListener(listener, handler)
                .build();
    }
}
