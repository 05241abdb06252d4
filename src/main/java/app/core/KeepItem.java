package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * One song being kept on the phone as the main screen shows it: it rises from the bottom of the
 * screen (bounds) with its keep progress, and ends once the song is kept.
 */
public final class KeepItem {
    public final Track song;
    // Set while the manager follows the song's keep status: a tracked item whose status vanishes or fails is removed.
    public boolean tracked;
    public final AnimatedFloat progress = new AnimatedFloat(0.0F);
    public final MutableStateFlow kept;
    public final ParcelableState bounds = StateFactory.mutableStateOf(null);
    // How far the item has risen, 0 to 1 (StorageTask kind 2).
    public final Animatable2 rise = new Animatable2(0.0F, 0.01F);
    public final MutableStateFlow finished;

    public KeepItem(Track song, boolean kept, boolean finished) {
        this.song = song;
        this.kept = StateFlowKt.MutableStateFlow(kept);
        this.finished = StateFlowKt.MutableStateFlow(finished);
    }

    public final boolean isFinished() {
        return (Boolean) this.finished.getValue();
    }
}
