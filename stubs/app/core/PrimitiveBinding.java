package app.core;

// Stand-in for Tink's primitive constructor entry: the function that makes a primitive, the key class it takes and
// the primitive class it makes.
public final class PrimitiveBinding {
    public final KeyFunction function;
    public final Class keyClass;
    public final Class primitiveClass;

    public PrimitiveBinding(KeyFunction function, Class keyClass, Class primitiveClass) {
        this.function = function;
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
    }
}
