package app.core;

import java.util.Arrays;

/**
 * A growable float buffer (kind 7): points go in as x,y pairs; data holds them from index 0 to size,
 * and may be longer.
 */
public final class JsonBuffer {
    public Object data;
    public int size;
    public final byte kind;

    public JsonBuffer(int capacity, byte kind) {
        this.data = new float[capacity];
        this.kind = kind;
    }

    public void addPoint(float x, float y) {
        float[] values = (float[]) data;
        if (size + 2 > values.length) {
            values = Arrays.copyOf(values, Math.max(size + 2, values.length * 2));
            data = values;
        }
        values[size] = x;
        values[size + 1] = y;
        size += 2;
    }
}
