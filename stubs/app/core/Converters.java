package app.core;

// Stand-in for the conversion a value-mapping lambda hands each value to: the value's text (Kotlin's toString
// member reference, null as "null").
public final class Converters {
    private Converters() {
    }

    public static Object convert(Object value) {
        return String.valueOf(value);
    }
}
