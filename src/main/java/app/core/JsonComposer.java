/*
 * Subclasses decide how the four integer widths are written, while writeString is shared and
 * escapes text itself.
 */
package app.core;

/**
 * Writes JSON numbers into a JsonTextSink (payload): each kind writes bytes, shorts, ints and longs
 * its own way (UnsignedWriter, kind 3, as unsigned decimals); writeString writes a quoted string.
 */
public abstract class JsonComposer {
    public final Object payload;
    public final byte kind;

    public JsonComposer(JsonTextSink sink, byte kind) {
        this.payload = sink;
        this.kind = kind;
    }

    /**
     * Appends the opening quote, the escaped text and the closing quote to the payload, which the
     * constructor sets from a JsonTextSink.
     */
    public final void writeString(String value) {
        JsonTextSink sink = (JsonTextSink) payload;
        sink.append("\"");
        sink.append(escape(value));
        sink.append("\"");
    }

    private static String escape(String value) {
        // The null returned here reaches the sink's StringBuilder, which appends it as the four
        // letters null, so writeString(null) writes null inside quotes.
        if (value == null) return null;
        // The 8 spare chars leave room for a few escapes before the builder has to grow.
        StringBuilder out = new StringBuilder(value.length() + 8);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '"': out.append("\\\""); break;
                case '\\': out.append("\\\\"); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                case '\t': out.append("\\t"); break;
                default:
                    if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
                    else out.append(c);
            }
        }
        return out.toString();
    }

    public abstract void writeByte(byte value);

    public abstract void writeShort(short value);

    public abstract void writeInt(int value);

    public abstract void writeLong(long value);
}
