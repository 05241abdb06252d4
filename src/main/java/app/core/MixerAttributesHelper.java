package app.core;

import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

/** Mixer preferences on an output device (API 34+). */
public final class MixerAttributesHelper {
    private MixerAttributesHelper() {
    }

    /** Drops the preferred mixer set for these attributes on the device. */
    public static boolean clearPreferred(AudioManager audioManager, AudioAttributes attributes, AudioDeviceInfo device) {
        return audioManager.clearPreferredMixerAttributes(attributes, device);
    }
}
