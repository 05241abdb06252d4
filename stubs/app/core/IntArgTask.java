package app.core;

import android.util.Pair;

// Stand-in for media3's posted playlist event carrying a number: kind 2 a DRM session acquired in that state.
public final class IntArgTask implements Runnable {
    public final MediaEventListener owner;
    public final Pair pair;
    public final int value;
    public final byte kind;

    public IntArgTask(MediaEventListener owner, Pair pair, int value, byte kind) {
        this.owner = owner;
        this.pair = pair;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        owner.host.eventListener.onDrmSessionAcquired((Integer) pair.first, (MediaPeriodKey) pair.second, value);
    }
}
