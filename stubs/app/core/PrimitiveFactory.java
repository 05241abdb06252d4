package app.core;

// Stand-in for Tink's primitive constructor entry as the ChaCha20-Poly1305 registration names it: the function that makes a primitive, the key class it takes and the primitive class it makes.
public final class PrimitiveFactory {
    public final PrimitiveLambda function;
    public final Class keyClass;
    public final Class primitiveClass;

    public PrimitiveFactory(PrimitiveLambda function, Class keyClass, Class primitiveClass) {
        this.function = function;
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
    }
}
