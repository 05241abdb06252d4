package app.core;

import android.util.Pair;

// Stand-in for media3's posted playlist event about a load that started (kind 2). MediaEventListener names it
// DispatchTask, which elsewhere is another class (a channel's ready step).
public final class LoadStartedTask implements Runnable {
    public final MediaEventListener owner;
    public final Pair pair;
    public final LoadInfo loadInfo;
    public final MediaData mediaData;
    public final int retryCount;
    public final byte kind;

    public LoadStartedTask(MediaEventListener owner, Pair pair, LoadInfo loadInfo, MediaData mediaData, int retryCount, byte kind) {
        this.owner = owner;
        this.pair = pair;
        this.loadInfo = loadInfo;
        this.mediaData = mediaData;
        this.retryCount = retryCount;
        this.kind = kind;
    }

    @Override
    public void run() {
        owner.host.eventListener.onLoadStarted((Integer) pair.first, (MediaPeriodKey) pair.second, loadInfo, mediaData, retryCount);
    }
}
