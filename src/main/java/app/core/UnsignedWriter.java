/*
 * Overrides JsonComposer's numeric writes so each value is rendered as unsigned decimal: bytes
 * masked with 0xFF, shorts with 0xFFFF, and ints and longs through the JDK unsigned formatters.
 */
package app.core;

/**
 * Writes bytes, shorts, ints and longs as unsigned decimal text.
 */
public final class UnsignedWriter extends JsonComposer {

    public final boolean useRawOutput;

    public UnsignedWriter(JsonTextSink b, boolean useRawOutput) {
        super(b, (byte) 0x3);
        this.useRawOutput = useRawOutput;
    }

    @Override
    public final void writeByte(byte i) {
        // With useRawOutput the digits go through writeString; otherwise they are appended
        // straight to the JsonTextSink.
        if (useRawOutput) {
            // The mask removes the sign, so byte -1 becomes 255 and prints "255" rather than "-1".
            writeString(String.valueOf(0xFF & i));
        } else {
            ((JsonTextSink) payload).append(String.valueOf(0xFF & i));
        }
    }

    @Override
    public final void writeInt(int n) {
        if (useRawOutput) {
            // For example, int -1 prints as 4294967295.
            writeString(Integer.toUnsignedString(n));
        } else {
            ((JsonTextSink) payload).append(Integer.toUnsignedString(n));
        }
    }

    @Override
    public final void writeLong(long l) {
        if (useRawOutput) {
            // For example, long -1 prints as 18446744073709551615.
            writeString(Long.toUnsignedString(l));
        } else {
            ((JsonTextSink) payload).append(Long.toUnsignedString(l));
        }
    }

    @Override
    public final void writeShort(short s) {
        if (useRawOutput) {
            // The mask lifts short -1 to 65535.
            writeString(String.valueOf(0xFFFF & s));
        } else {
            ((JsonTextSink) payload).append(String.valueOf(0xFFFF & s));
        }
    }
}
