package app.core.dash;

import app.core.FallbackState;

// Stand-in for media3's DASH SingleSegmentIndex under the name ArtistAlbumEntry gives it (app.core.EmptyState is a
// state view): the one-segment index over the whole range; kind 23 is that index.
public final class EmptyState implements FallbackState {
    public final TimeRange range;
    public final byte kind;

    public EmptyState(TimeRange range, byte kind) {
        this.range = range;
        this.kind = kind;
    }
}
