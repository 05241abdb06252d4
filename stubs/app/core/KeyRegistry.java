package app.core;

// Stand-in for Tink's primitive constructor entry as the KMS AEAD registration names it: the function that makes a
// primitive, the key class it takes and the primitive class it makes.
public final class KeyRegistry {
    public final ParamBuilder function;
    public final Class keyClass;
    public final Class primitiveClass;

    public KeyRegistry(ParamBuilder function, Class keyClass, Class primitiveClass) {
        this.function = function;
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
    }
}
