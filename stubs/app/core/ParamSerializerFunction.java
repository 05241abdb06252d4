package app.core;

// Stand-in for the Tink serialization function that AesSivProtoSerialization hands its parameters serializer (kind
// 0x12, the AES-SIV parameters); nothing registers the serializer, so it is never applied.
public final class ParamSerializerFunction {
    public final byte kind;

    public ParamSerializerFunction(byte kind) {
        this.kind = kind;
    }
}
