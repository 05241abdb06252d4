/*
 * Serializes boolean arrays one element at a time. Reading appends each decoded boolean to a
 * BooleanArrayBuilder. toBuilder seeds a builder from an existing array so that further elements
 * extend it.
 */
package app.core;

// Serializer for boolean[] values.
public final class BooleanArraySerializer extends ArrayTypeAdapter {
    public static final BooleanArraySerializer DEFAULT = new BooleanArraySerializer(BooleanSerializer.INSTANCE);

    public BooleanArraySerializer(Serializer element) { super(element); }

    /**
     * getClass() throws NullPointerException on a null array before its length is read.
     */
    @Override public final int sizeOf(Object o) { boolean[] v = (boolean[]) o; v.getClass(); return v.length; }
    @Override public final void readElement(ValueReader reader, int index, Object builder) {
        BooleanArrayBuilder b = (BooleanArrayBuilder) builder; b.getClass();
        boolean decoded = reader.readBoolean(this.descriptor, index);
        LevelCounter.increment(b);
        // Writes at the builder's current size and then advances it by one.
        b.values[b.size++] = decoded;
    }
    @Override public final Object toBuilder(Object o) {
        boolean[] arr = (boolean[]) o; arr.getClass();
        BooleanArrayBuilder b = new BooleanArrayBuilder();
        // The builder keeps the given array itself as its storage, with size set to its full
        // length.
        b.values = arr;
        b.size = arr.length;
        b.setLevel(10);
        return b;
    }
}
