/*
 * Holds the arguments of one SongListComposables.playlistHeader call so that the same call can be
 * run again with a new composer.
 */
package app.core;

import kotlin.Unit;

import java.util.List;

/** Re-runs SongListComposables.playlistHeader with the same arguments. */
public final class PlaylistHeaderRestarter implements EffectFunction {
    public final String title;
    public final String subtitle;
    public final ArtworkSource artwork;
    public final List tracks;
    public final ComposableLambdaImpl onPlayAll;
    public final int changed;

    public PlaylistHeaderRestarter(String title, String subtitle, ArtworkSource artwork, List tracks, ComposableLambdaImpl onPlayAll, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.artwork = artwork;
        this.tracks = tracks;
        this.onPlayAll = onPlayAll;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The second argument is not read: the stored mask is used, with bit 0 set before
        // VoiceFilter.updateChangedFlags, so a stored 6 goes in as 7.
        SongListComposables.playlistHeader(this.title, this.subtitle, this.artwork, this.tracks, this.onPlayAll, (Composer) composer,
                VoiceFilter.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
