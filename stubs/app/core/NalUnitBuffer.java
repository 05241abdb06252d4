package app.core;

import java.util.Arrays;

// Stand-in for media3's NalUnitTargetBuffer: collects the units of one start code type (with their 00 00 01 prefix) from the chunks a stream reader appends, until the next start code ends them.
public final class NalUnitBuffer {
    public final int targetType;
    public byte[] data;
    public int length;
    public boolean filling;
    public boolean completed;

    public NalUnitBuffer(int targetType) {
        this.targetType = targetType;
        this.data = new byte[131];
        this.data[2] = 1;
    }

    public void reset() {
        filling = false;
        completed = false;
    }

    /** A unit starts: it is collected when its type is the target one. */
    public void start(int type) {
        filling = type == targetType;
        if (filling) {
            length = 3;
            completed = false;
        }
    }

    public void append(byte[] bytes, int offset, int limit) {
        if (!filling) {
            return;
        }
        int count = limit - offset;
        if (data.length < length + count) {
            data = Arrays.copyOf(data, (length + count) * 2);
        }
        System.arraycopy(bytes, offset, data, length, count);
        length += count;
    }

    /** The unit ends; the last discard bytes appended belong to the next start code. True when a unit was being collected. */
    public boolean end(int discard) {
        if (!filling) {
            return false;
        }
        length -= discard;
        filling = false;
        completed = true;
        return true;
    }
}
