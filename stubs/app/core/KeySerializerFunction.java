package app.core;

// Stand-in for the Tink key parsing function that AesSivProtoSerialization names under the AES-SIV key's type URL
// (kind 0x13); nothing registers it, so it is never applied.
public final class KeySerializerFunction implements Credentials {
    public final byte kind;

    public KeySerializerFunction(byte kind) {
        this.kind = kind;
    }
}
