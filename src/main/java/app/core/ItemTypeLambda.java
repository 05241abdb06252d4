package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** A song section's item content types (SongListComposables.addSongSection, kind 24): every row is a song row. */
public final class ItemTypeLambda implements Function1<Object, Object> {
    public final byte kind;
    public final List tracks;
    public final boolean flag;

    public ItemTypeLambda(byte kind, List tracks, boolean flag) {
        this.kind = kind;
        this.tracks = tracks;
        this.flag = flag;
    }

    @Override
    public Object invoke(Object index) {
        return "song";
    }
}
