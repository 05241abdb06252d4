/*
 * Composes SongListComposables.songRow again with the captured values, passed back in the order
 * they were taken.
 */
package app.core;

import kotlin.Unit;

import java.util.List;

/** Re-runs SongListComposables.songRow with the same arguments. */
public final class SongRowRestarter implements EffectFunction {
    public final Track track;
    public final boolean showTrackNumbers;
    public final boolean showArtwork;
    public final boolean showDuration;
    public final boolean showArtist;
    public final boolean isPlaying;
    public final boolean isDimmed;
    public final boolean showActionButton;
    /**
     * The three click fields go back as songRow's ninth to eleventh arguments; SongItemContent's
     * songRow call passes null in the ninth and tenth, so they may be null.
     */
    public final ClickAction onPlay;
    public final ClickAction onMore;
    public final ClickAction onSwipeLeft;
    /**
     * Flags from the first composition; invoke ORs 1 into them, while the changed parameter of
     * invoke is not read.
     */
    public final int changed;
    /**
     * Passed back unchanged; SongItemContent's call uses 992.
     */
    public final int defaults;

    public SongRowRestarter(Track track, boolean showTrackNumbers, boolean showArtwork, boolean showDuration, boolean showArtist, boolean isPlaying, boolean isDimmed, boolean showActionButton, ClickAction onPlay, ClickAction onMore, ClickAction onSwipeLeft, int changed, int defaults) {
        this.track = track;
        this.showTrackNumbers = showTrackNumbers;
        this.showArtwork = showArtwork;
        this.showDuration = showDuration;
        this.showArtist = showArtist;
        this.isPlaying = isPlaying;
        this.isDimmed = isDimmed;
        this.showActionButton = showActionButton;
        this.onPlay = onPlay;
        this.onMore = onMore;
        this.onSwipeLeft = onSwipeLeft;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Each field is passed by position, so its place in songRow's parameter list, not its
        // name, decides what it controls.
        SongListComposables.songRow(this.track, this.showTrackNumbers, this.showArtwork, this.showDuration, this.showArtist,
                this.isPlaying, this.isDimmed, this.showActionButton, this.onPlay, this.onMore, this.onSwipeLeft, (Composer) composer,
                VoiceFilter.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
