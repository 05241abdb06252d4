package app.core;

// Stand-in for Tink's legacy key manager entry under its raw name: the key material kind, the primitive class and the key type URL it serves.
public final class cz8 {
    public final int materialType;
    public final Class primitiveClass;
    public final String typeUrl;

    public cz8(int materialType, Class primitiveClass, String typeUrl) {
        this.materialType = materialType;
        this.primitiveClass = primitiveClass;
        this.typeUrl = typeUrl;
    }
}
