/*
 * Holds every argument of one PlayerComponents.ControlsRing call so that the call can be run again
 * later. invoke replays the stored arguments with the composer it is handed, and only the flag
 * word is recomputed.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The restart block of PlayerComponents.ControlsRing: composes it again with the same arguments. */
public final class ControlsRingScope implements EffectFunction {
    public final RingGeometry ring;
    public final CurrentTrackHolder state;
    public final boolean liked;
    public final boolean lyricsAvailable;
    public final Callback onLike;
    public final Callback onLyrics;
    public final Callback onQueue;
    public final Callback onMore;
    public final Modifier2 modifier;
    /**
     * The caller's flag word from the original call, stored as given and adjusted only at replay.
     */
    public final int changed;

    public ControlsRingScope(RingGeometry ring, CurrentTrackHolder state, boolean liked, boolean lyricsAvailable, Callback onLike, Callback onLyrics, Callback onQueue, Callback onMore, Modifier2 modifier, int changed) {
        this.ring = ring;
        this.state = state;
        this.liked = liked;
        this.lyricsAvailable = lyricsAvailable;
        this.onLike = onLike;
        this.onLyrics = onLyrics;
        this.onQueue = onQueue;
        this.onMore = onMore;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // The incoming flags argument is ignored; changed, with bit 1 set and passed through
        // VoiceFilter.updateChangedFlags, is sent instead.
        PlayerComponents.ControlsRing(ring, state, liked, lyricsAvailable, onLike, onLyrics, onQueue, onMore, modifier, (Composer) composer, VoiceFilter.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
