package app.core;

import android.media.AudioTrack;

// Stand-in for media3's offloaded stream event callback (its handle a CanvasHandle: the output and handler): an offloaded
// track's data requests and end of presentation go to the output's listener.
public final class OffloadEventCallback extends AudioTrack.StreamEventCallback {
    public final CanvasHandle handle;

    public OffloadEventCallback(CanvasHandle handle) {
        this.handle = handle;
    }

    @Override
    public void onDataRequest(AudioTrack track, int sizeInFrames) {
        OutputListener listener = handle.output.listener;
        if (track == handle.output.audioTrack && listener != null) {
            listener.onOffloadDataRequest();
        }
    }

    @Override
    public void onPresentationEnded(AudioTrack track) {
        OutputListener listener = handle.output.listener;
        if (track == handle.output.audioTrack && listener != null) {
            listener.onOffloadPresentationEnded();
        }
    }
}
