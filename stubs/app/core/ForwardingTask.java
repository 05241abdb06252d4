package app.core;

import android.util.Pair;

// Stand-in for media3's posted playlist event carrying one object: kind 23 a DRM session manager error, kind 22 a
// reader event, each handed to the playlist's listener with the mapped window index and period id.
public final class ForwardingTask implements Runnable {
    public final MediaEventListener owner;
    public final Pair pair;
    public final Object value;
    public final byte kind;

    public ForwardingTask(MediaEventListener owner, Pair pair, Object value, byte kind) {
        this.owner = owner;
        this.pair = pair;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        SourceEventSink listener = owner.host.eventListener;
        int windowIndex = (Integer) pair.first;
        MediaPeriodKey mediaPeriodId = (MediaPeriodKey) pair.second;
        if (kind == 23) {
            listener.onDrmSessionManagerError(windowIndex, mediaPeriodId, (Exception) value);
        } else {
            listener.onReaderEvent(windowIndex, mediaPeriodId, (JsonReader2) value);
        }
    }
}
