package app.core;

import android.media.AudioDeviceInfo;
import android.media.AudioRouting;

// Stand-in for media3's routing listener of an AudioTrack (its monitor a ResultValue: track, listener, handler): the device
// the track is routed to goes to the output's listener.
public final class RoutingListener implements AudioRouting.OnRoutingChangedListener {
    public final ResultValue monitor;

    public RoutingListener(ResultValue monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onRoutingChanged(AudioRouting router) {
        OutputListener listener = monitor.listener;
        AudioDeviceInfo device = router.getRoutedDevice();
        if (listener != null && device != null) {
            listener.onRoutingChanged(device);
        }
    }
}
