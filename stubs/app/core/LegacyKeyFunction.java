package app.core;

// Stand-in for the Tink parameters parsing function that AesSivProtoSerialization hands its parser (kind 0x13);
// nothing registers the parser, so it is never applied.
public final class LegacyKeyFunction {
    public final byte kind;

    public LegacyKeyFunction(byte kind) {
        this.kind = kind;
    }
}
