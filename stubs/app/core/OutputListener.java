package app.core;

import android.media.AudioDeviceInfo;

// Stand-in for media3's AudioOutput.Listener as an audio sink (owner, an AudioOutputOwner) gives one to its AudioTrackOutput:
// each message does nothing unless the sink's listener overrides it.
public class OutputListener {
    public final Object owner;

    public OutputListener(Object owner) {
        this.owner = owner;
    }

    /** The track's position began to move; playback began at that wall-clock time. */
    public void onPositionAdvancing(long playoutStartSystemTimeMs) {
    }

    public void onRoutingChanged(AudioDeviceInfo device) {
    }

    /** An offloaded track asks for more data. */
    public void onOffloadDataRequest() {
    }

    public void onOffloadPresentationEnded() {
    }
}
