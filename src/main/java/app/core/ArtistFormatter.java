package app.core;

/**
 * The artist-to-text transforms of a track's artist list: kind 21 for the search key, kind 22 for
 * the shown names; both give the artist's name.
 */
public final class ArtistFormatter implements ComposeFunction<Object, Object> {
    public final byte kind;

    public ArtistFormatter(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object artist) {
        return ((Artist) artist).name;
    }
}
