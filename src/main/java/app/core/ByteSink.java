/*
 * Appends byte ranges to a growable buffer, but only while enabled is true. writePos marks the end
 * of the written data, and a call made while disabled changes nothing.
 */
package app.core;

import java.util.Arrays;

/**
 * 累计字节数据（开启时才写入）
 */
public final class ByteSink {
    public static final byte[] PREFIX = new byte[]{0, 0, 1};
    public byte[] buffer;
    public boolean enabled;
    public int writePos;
    public int markPos;

    public final void write(byte[] data, int offset, int limit) {
        if (!this.enabled) {
            return;
        }

        int length = limit - offset;
        byte[] target = this.buffer;
        if (target.length < this.writePos + length) {
            // The new size is double the needed size. With writePos 10, 6 new bytes and a 12-byte
            // buffer, the buffer grows to 32 bytes.
            target = Arrays.copyOf(target, (writePos + length) * 2);
            this.buffer = target;
        }

        System.arraycopy(data, offset, target, this.writePos, length);
        this.writePos += length;
    }
}
