package app.core;

// Stand-in for Tink's KeySerializer as AesSivProtoSerialization makes it: the key class and the function that
// serializes it.
public final class KeyFormatSerializer {
    public final Class keyClass;
    public final KeyFormatFunction function;

    public KeyFormatSerializer(Class keyClass, KeyFormatFunction function) {
        this.keyClass = keyClass;
        this.function = function;
    }
}
