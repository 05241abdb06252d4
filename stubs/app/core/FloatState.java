package app.core;

// Stand-in for Compose's State holders read through getValue() (State<T>, FloatState and the like).
public interface FloatState extends MutableState, ReadableValue {
    /** The value as a float (Compose's FloatState.floatValue). */
    default float getFloatValue() {
        return ((Number) getValue()).floatValue();
    }

    default void setFloatValue(float value) {
        setValue(value);
    }
}
