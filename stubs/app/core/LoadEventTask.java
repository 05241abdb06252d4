/*
 * Run reports the load to owner.host's event listener: kind 0 as completed, any other kind as
 * canceled.
 */
package app.core;

import android.util.Pair;

// Stand-in for media3's posted playlist event about a finished load: kind 0 completed, kind 1 canceled.
public final class LoadEventTask implements Runnable {
    public final MediaEventListener owner;
    public final Pair pair;
    public final LoadInfo loadInfo;
    public final MediaData mediaData;
    public final byte kind;

    public LoadEventTask(MediaEventListener owner, Pair pair, LoadInfo loadInfo, MediaData mediaData, byte kind) {
        this.owner = owner;
        this.pair = pair;
        this.loadInfo = loadInfo;
        this.mediaData = mediaData;
        this.kind = kind;
    }

    @Override
    public void run() {
        SourceEventSink listener = owner.host.eventListener;
        int windowIndex = (Integer) pair.first;
        MediaPeriodKey mediaPeriodId = (MediaPeriodKey) pair.second;
        if (kind == 0) {
            listener.onLoadCompleted(windowIndex, mediaPeriodId, loadInfo, mediaData);
        } else {
            listener.onLoadCanceled(windowIndex, mediaPeriodId, loadInfo, mediaData);
        }
    }
}
