/*
 * Holds every argument of one PlayerComponents.TrackHeader call so that invoke can make that call
 * again with the composer it is handed. The fifteen fields are set once in the constructor and
 * read only by invoke. The second invoke argument is never read.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The restart block of PlayerComponents.TrackHeader: composes it again with the same arguments. */
public final class TrackHeaderScope implements EffectFunction {
    public final Track track;
    public final CurrentTrackHolder state;
    public final boolean liked;
    public final boolean lyricsActive;
    public final boolean marquee;
    public final Callback onLike;
    public final Callback onLyrics;
    public final Callback onQueue;
    public final Callback onQuality;
    public final Callback onMore;
    public final Modifier2 queueModifier;
    public final Callback onArtistClick;
    public final Callback onAlbumClick;
    public final Modifier2 modifier;
    /**
     * These are the changed flags of the call being repeated. Invoke sets bit 0 on them before
     * passing them through VoiceFilter.updateChangedFlags.
     */
    public final int changed;

    public TrackHeaderScope(Track track, CurrentTrackHolder state, boolean liked, boolean lyricsActive, boolean marquee, Callback onLike, Callback onLyrics, Callback onQueue, Callback onQuality, Callback onMore, Modifier2 queueModifier, Callback onArtistClick, Callback onAlbumClick, Modifier2 modifier, int changed) {
        this.track = track;
        this.state = state;
        this.liked = liked;
        this.lyricsActive = lyricsActive;
        this.marquee = marquee;
        this.onLike = onLike;
        this.onLyrics = onLyrics;
        this.onQueue = onQueue;
        this.onQuality = onQuality;
        this.onMore = onMore;
        this.queueModifier = queueModifier;
        this.onArtistClick = onArtistClick;
        this.onAlbumClick = onAlbumClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // The arguments go in the order they were captured. The composer passed in is used rather
        // than a stored one, so each rerun composes with whatever composer the caller supplies.
        PlayerComponents.TrackHeader(track, state, liked, lyricsActive, marquee, onLike, onLyrics, onQueue, onQuality, onMore, queueModifier, onArtistClick, onAlbumClick, modifier, (Composer) composer, VoiceFilter.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }
}
