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

    public final void writeString(String value) {
        JsonTextSink sink = (JsonTextSink) payload;
        sink.append("\"");
        sink.append(value);
        sink.append("\"");
    }

    public abstract void writeByte(byte value);

    public abstract void writeShort(short value);

    public abstract void writeInt(int value);

    public abstract void writeLong(long value);
}
