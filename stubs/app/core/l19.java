package app.core;

// Stand-in for Tink's primitive constructor entry under the raw name the AES-GCM-SIV registration uses: the function that makes a primitive, the key class it takes and the primitive class it makes.
public final class l19 {
    public final fi8 function;
    public final Class keyClass;
    public final Class primitiveClass;

    public l19(fi8 function, Class keyClass, Class primitiveClass) {
        this.function = function;
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
    }
}
