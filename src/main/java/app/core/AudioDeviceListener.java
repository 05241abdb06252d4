package app.core;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

/**
 * Registered with the AudioManager; any output device coming or going makes the route detector
 * look at the devices again.
 */
public final class AudioDeviceListener extends AudioDeviceCallback {
    @Override
    public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
        AudioRouteDetector.updateRoute();
    }

    @Override
    public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
        AudioRouteDetector.updateRoute();
    }
}
