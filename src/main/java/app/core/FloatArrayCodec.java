/*
 * Adapts float arrays to the generic array serializer by supplying its element reading, writing,
 * sizing and builder hooks. Decoding fills a FloatArrayBuilder one element at a time, and encoding
 * writes an index followed by a float for each element.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.FloatSerializer;

/**
 * Serializer for {@code float[]} values.
 */
public final class FloatArrayCodec extends ArrayTypeAdapter {
    public static final FloatArrayCodec INSTANCE = new FloatArrayCodec(FloatSerializer.INSTANCE);

    public FloatArrayCodec(KSerializer<?> encoder) {
        super(encoder);
    }

    @Override
    public void readElement(ValueReader decoder, int i, Object array) {
        // Reads the float for index i and stores it at the builder's position, which then advances
        // by one; LevelCounter.increment is called after the read and before the store.
        FloatArrayBuilder builder = (FloatArrayBuilder) array;
        builder.getClass();
        float x = decoder.readFloat(descriptor, i);
        LevelCounter.increment(builder);
        float[] buffer = builder.buffer;
        int pos = builder.position;
        builder.position = pos + 1;
        buffer[pos] = x;
    }

    @Override
    public void writeContent(ValueWriter encoder, Object array, int count) {
        float[] content = (float[]) array;
        encoder.getClass();
        content.getClass();
        // Only the first count elements are written, each preceded by its element index.
        for (int i = 0; i < count; i++) {
            float x = content[i];
            encoder.writeElementIndex(descriptor, i);
            encoder.writeFloat(x);
        }
    }

    @Override
    public int collectionSize(Object a) {
        float[] array = (float[]) a;
        array.getClass();
        return array.length;
    }

    @Override
    public Object toBuilder(Object array) {
        float[] content = (float[]) array;
        content.getClass();
        // The builder takes the given array as its buffer, with position at the array's length so
        // that new elements are appended after the existing content.
        FloatArrayBuilder builder = new FloatArrayBuilder();
        builder.buffer = content;
        builder.position = content.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public Object empty() {
        // Returns a new zero-length array on every call.
        return new float[0];
    }
}
