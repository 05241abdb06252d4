package app.core;

import kotlin.Unit;

import java.util.List;

/** Restart blocks. Kind 19 re-runs SongListComposables.playlistSummary with the same arguments. */
public final class ComposableRestarter implements EffectFunction {
    public final byte kind;
    public final int changed;
    public final ArtworkSource artwork;
    public final String ownerName;
    public final List trackList;

    public ComposableRestarter(byte kind, int changed, ArtworkSource artwork, String ownerName, List trackList) {
        this.kind = kind;
        this.changed = changed;
        this.artwork = artwork;
        this.ownerName = ownerName;
        this.trackList = trackList;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        SongListComposables.playlistSummary(this.artwork, this.ownerName, this.trackList, (Composer) composer,
                VoiceFilter.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
