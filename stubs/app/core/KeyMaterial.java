package app.core;

// Stand-in for Tink's SecretBytes as MacKeySupport.create reads a key: its bytes, handed out as a copy.
public final class KeyMaterial {
    private final byte[] bytes;

    public KeyMaterial(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte[] getBytes() {
        return bytes.clone();
    }
}
