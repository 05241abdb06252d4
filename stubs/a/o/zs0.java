package a.o;

import app.core.EmptyMarker;
import app.core.EmptyValues;

// Stand-in for Compose's Composer.Companion under the raw name SongListLambda reads it by in this package: a is the
// Empty marker of a slot that holds no remembered value yet (the composer's own EmptyValues.a).
public final class zs0 {
    public static final EmptyMarker a = EmptyValues.a;

    private zs0() {
    }
}
