package app.core;

import java.util.Arrays;

// Stand-in for kotlinx.serialization's FloatArrayBuilder as FloatArrayCodec fills it, on LevelCounter as the
// BooleanArrayBuilder is: the buffer, the count in use (position), growth and the array built.
public final class FloatArrayBuilder extends LevelCounter {
    public float[] buffer;
    public int position;

    @Override
    public int getLevel() {
        return position;
    }

    /** Grows the buffer to at least the capacity, or to twice its length when that is larger. */
    @Override
    public void setLevel(int capacity) {
        if (buffer.length < capacity) {
            buffer = Arrays.copyOf(buffer, Math.max(capacity, buffer.length * 2));
        }
    }

    public void ensureCapacity(int capacity) {
        setLevel(capacity);
    }

    @Override
    public Object getItem() {
        return Arrays.copyOf(buffer, position);
    }
}
