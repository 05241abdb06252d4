package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A song section's item keys (SongListComposables.addSongSection, kind 27): the section's prefix before the song's
 * position and id, so that a song listed twice still has two keys; kind 23 (DrawLambda's kept list) with an
 * ItemKeyFactory, which adds no prefix.
 */
public final class ItemKeyLambda implements Function1<Object, Object> {
    public final Function1 prefix;
    public final List tracks;
    public final byte kind;

    public ItemKeyLambda(Function1 prefix, List tracks, byte kind) {
        this.prefix = prefix;
        this.tracks = tracks;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        int position = ((Number) index).intValue();
        return this.prefix.invoke(position + ":" + ((Track) this.tracks.get(position)).trackId);
    }
}
