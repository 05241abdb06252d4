// Stand-in for media3's AudioCapabilitiesReceiver (raw name ImageRequestBuilder): follows the audio
// output devices for the audio sink. There is no audio sink in this build, so it keeps the list of
// output devices and the device it was told to track, re-read on every refresh, and the routes the receiver's
// broadcasts (AppBroadcastReceiver kind 2) work out from them.
package app.core;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import java.util.Arrays;
import java.util.List;

public final class ImageRequestBuilder {
    private final Context context;
    /** The device the sink routes to; cleared when it is removed. */
    public Object trackedDevice;
    /** The routed device as the receiver reads it: trackedDevice as of the last refresh. */
    public Object device;
    /** The audio attributes the sink plays with. */
    public Object cues = new Cues();
    private AudioDeviceInfo[] devices = new AudioDeviceInfo[0];
    private List routes = Arrays.asList();

    public ImageRequestBuilder(Context context) {
        this.context = context;
    }

    /** Re-reads the output devices; a tracked device that is gone is dropped. */
    public void refresh() {
        AudioManager audioManager = context.getSystemService(AudioManager.class);
        devices = audioManager != null ? audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS) : new AudioDeviceInfo[0];
        if (trackedDevice != null && !BuildConfig.contains(trackedDevice, devices)) {
            trackedDevice = null;
        }
        device = trackedDevice;
    }

    /** The sink's state (AudioOutputOwner): after a write error (PlayerState.ERROR) the devices are read again. */
    public void setState(Object sinkState) {
        if (sinkState == PlayerState.ERROR) {
            refresh();
        }
    }

    public List getDevices() {
        return Arrays.asList(devices);
    }

    public List getRoutes() {
        return routes;
    }

    public void setRoutes(List routes) {
        this.routes = routes;
    }
}
