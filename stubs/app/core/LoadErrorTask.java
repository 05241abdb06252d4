/*
 * Run passes the failed load to owner.host's event listener, with pair unpacked as window index
 * and period; kind is never read.
 */
package app.core;

import android.util.Pair;

import java.io.IOException;

// Stand-in for media3's posted playlist event about a failed load (kind 2).
public final class LoadErrorTask implements Runnable {
    public final byte kind;
    public final MediaEventListener owner;
    public final Pair pair;
    public final LoadInfo loadInfo;
    public final MediaData mediaData;
    public final IOException error;
    public final boolean wasCanceled;

    public LoadErrorTask(byte kind, MediaEventListener owner, Pair pair, LoadInfo loadInfo, MediaData mediaData, IOException error, boolean wasCanceled) {
        this.kind = kind;
        this.owner = owner;
        this.pair = pair;
        this.loadInfo = loadInfo;
        this.mediaData = mediaData;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public void run() {
        owner.host.eventListener.onLoadError((Integer) pair.first, (MediaPeriodKey) pair.second, loadInfo, mediaData, error, wasCanceled);
    }
}
