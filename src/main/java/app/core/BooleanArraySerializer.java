package app.core;

import app.core.f70;
import app.core.i70;

// Serializer for boolean[] values.
public final class BooleanArraySerializer extends ArrayTypeAdapter {
    public static final BooleanArraySerializer DEFAULT = new BooleanArraySerializer(i70.a_3);

    public BooleanArraySerializer(Serializer element) { super(element); }

    @Override public final int sizeOf(Object o) { boolean[] v = (boolean[]) o; v.getClass(); return v.length; }
    @Override public final void readElement(ValueReader reader, int index, Object builder) {
        f70 b = (f70) builder; b.getClass();
        boolean decoded = reader.readBoolean(this.descriptor, index);
        LevelCounter.increment(b);
        b.a[b.b++] = decoded;
    }
    @Override public final Object toBuilder(Object o) {
        boolean[] arr = (boolean[]) o; arr.getClass();
        f70 b = new f70();
        b.a = arr;
        b.b = arr.length;
        b.b(10);
        return b;
    }
}
