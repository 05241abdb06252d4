package app.core;

/**
 * The artist line of the player's title block: the track's artists joined by ", " in the muted colour, on
 * one line (kind 0 under the details block, kind 1 under the header).
 */
public final class ArtistLineContent implements EffectFunction {
    public final Track track;
    public final byte kind;

    public ArtistLineContent(Track track, byte kind) {
        this.track = track;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposerImpl c = (ComposerImpl) composer;
        if (c.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
            Text.Text(track.getArtistNames(), kind == 0 ? TextStyles.body : TextStyles.caption, null, Palette.muted, null, 1, c, 0, 120);
        } else {
            c.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
