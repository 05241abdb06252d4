package app.core;

import kotlin.Unit;

import java.util.List;

/**
 * Restart blocks. Kind 19 re-runs SongListComposables.playlistSummary with the same arguments (NoticeContentLambda's
 * kind 19, which SongListComposables names ComposableRestarter); kind 6
 * PreferencesCodec.paintDrawable with the same drawable.
 */
public final class ComposableRestarter implements EffectFunction {
    public final byte kind;
    public final int changed;
    public final ArtworkSource artwork;
    public final String ownerName;
    public final List trackList;
    public final Object owner;
    public final Object argument;

    public ComposableRestarter(byte kind, int changed, ArtworkSource artwork, String ownerName, List trackList) {
        this.kind = kind;
        this.changed = changed;
        this.artwork = artwork;
        this.ownerName = ownerName;
        this.trackList = trackList;
        this.owner = null;
        this.argument = null;
    }

    public ComposableRestarter(Object owner, Object argument, int changed, byte kind) {
        this.kind = kind;
        this.changed = changed;
        this.owner = owner;
        this.argument = argument;
        this.artwork = null;
        this.ownerName = null;
        this.trackList = null;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (this.kind == 6) {
            ((PreferencesCodec) this.owner).paintDrawable((android.graphics.drawable.Drawable) this.argument, (Composer) composer,
                    VoiceFilter.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
        }
        return new NoticeContentLambda(this.kind, this.changed, this.artwork, this.ownerName, this.trackList).invoke(composer, changed);
    }
}
