package app.core;

import android.util.Pair;

// Stand-in for media3's posted playlist event about a source's media: kind 0 upstream data discarded, kind 1 the
// downstream format changed.
public final class MediaDataTask implements Runnable {
    public final MediaEventListener owner;
    public final Pair pair;
    public final MediaData mediaData;
    public final byte kind;

    public MediaDataTask(MediaEventListener owner, Pair pair, MediaData mediaData, byte kind) {
        this.owner = owner;
        this.pair = pair;
        this.mediaData = mediaData;
        this.kind = kind;
    }

    @Override
    public void run() {
        SourceEventSink listener = owner.host.eventListener;
        int windowIndex = (Integer) pair.first;
        MediaPeriodKey mediaPeriodId = (MediaPeriodKey) pair.second;
        if (kind == 0) {
            listener.onUpstreamDiscarded(windowIndex, mediaPeriodId, mediaData);
        } else {
            listener.onDownstreamFormatChanged(windowIndex, mediaPeriodId, mediaData);
        }
    }
}
