package app.core;

// Stand-in for protobuf's Utf8.Processor as Utf8Encoding picks one: kind 1 works through Unsafe, kind 0 safely.
public final class TextProcessor {
    public final byte kind;

    public TextProcessor(byte kind) {
        this.kind = kind;
    }
}
