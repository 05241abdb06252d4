package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * One song being kept on the phone as the main screen shows it: it rises from the bottom of the
 * screen (bounds) with its keep progress, and ends once the song is kept. The keep layer
 * (PlaybackControls) draws it as a card that moves from its bounds to a thumb by its transition
 * (expansion, the offsets and the vertical shift: ThumbTransformBlock).
 */
public class KeepItem {
    /** One animated value of the card's transition. */
    public static final class Channel {
        public final AnimatedFloat state = new AnimatedFloat(0.0f);
    }

    public final Track song;
    // Set while the manager follows the song's keep status: a tracked item whose status vanishes or fails is removed.
    public boolean tracked;
    public final AnimatedFloat progress = new AnimatedFloat(0.0F);
    public final MutableStateFlow kept;
    public final ParcelableState bounds = StateFactory.mutableStateOf(null);
    /** The bounds under the name the keep layer reads them by. */
    public final ParcelableState state = bounds;
    // How far the item has risen, 0 to 1 (StorageTask kind 2).
    public final Animatable2 rise = new Animatable2(0.0F, 0.01F);
    public final MutableStateFlow finished;
    /** Whether the card shows at full size (its artwork asked at 1080 px, else 200). */
    public boolean expanded;
    public final Channel expansion = new Channel();
    public final Channel horizontalOffset = new Channel();
    public final Channel verticalOffset = new Channel();
    public final AnimatedFloat verticalShift = new AnimatedFloat(0.0f);

    public KeepItem(Track song, boolean kept, boolean finished) {
        this.song = song;
        this.kept = StateFlowKt.MutableStateFlow(kept);
        this.finished = StateFlowKt.MutableStateFlow(finished);
    }

    /** Whether the song is kept: its card leaves the pile on its own (the keep layer shows each such card). */
    public final boolean a() {
        return (Boolean) this.kept.getValue();
    }

    public final boolean isFinished() {
        return (Boolean) this.finished.getValue();
    }
}
