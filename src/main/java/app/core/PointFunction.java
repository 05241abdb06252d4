package app.core;

import kotlin.jvm.functions.Function1;

/** Modifier.offset's block for ContentLayoutFunction's date header: kind 0 moves it to the span's start (x px, y 0). */
public final class PointFunction implements Function1 {
    public final Point point;
    public final byte kind;

    public PointFunction(Point point, byte kind) {
        this.point = point;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object density) {
        // An IntOffset packs x in the high 32 bits and y in the low 32 bits.
        return ((long) Math.round(point.start)) << 32;
    }
}
