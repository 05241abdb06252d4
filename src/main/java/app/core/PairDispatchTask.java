package app.core;

import android.util.Pair;

public final class PairDispatchTask implements Runnable
{
    public final byte variant;
    public final MediaEventListener owner;
    public final Pair pair;
    
    public PairDispatchTask(final MediaEventListener owner, final Pair pair, final byte variant) {
        this.variant = variant;
        this.owner = owner;
        this.pair = pair;
    }
    
    @Override
    public final void run() {
        // Variant 0 reports a period acquired; any other value reports a release. pair must hold
        // an Integer and a MediaPeriodKey.
        switch (this.variant) {
            case 0:
                this.owner.host.eventListener.onPeriodAcquired((Integer) this.pair.first, (MediaPeriodKey) this.pair.second);
                return;
            default:
                this.owner.host.eventListener.onPeriodReleased((Integer) this.pair.first, (MediaPeriodKey) this.pair.second);
                return;
        }
    }
}
