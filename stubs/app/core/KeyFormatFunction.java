package app.core;

// Stand-in for the Tink key serialization function that AesSivProtoSerialization hands its key serializer (kind
// 0x13); nothing registers the serializer, so it is never applied.
public final class KeyFormatFunction {
    public final byte kind;

    public KeyFormatFunction(byte kind) {
        this.kind = kind;
    }
}
