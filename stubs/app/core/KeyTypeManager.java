package app.core;

// Stand-in for Tink's legacy key manager entry as the ChaCha20-Poly1305 registration names it: the key material kind, the primitive class and the key type URL it serves.
public final class KeyTypeManager {
    public final int materialType;
    public final Class primitiveClass;
    public final String typeUrl;

    public KeyTypeManager(int materialType, Class primitiveClass, String typeUrl) {
        this.materialType = materialType;
        this.primitiveClass = primitiveClass;
        this.typeUrl = typeUrl;
    }
}
