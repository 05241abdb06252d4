package app.core;

// Stand-in for Compose's State holders read through getValue() (State<T>, FloatState and the like).
@SuppressWarnings("rawtypes")
public interface FloatState extends MutableState, ReadableValue, ReadableState, ObservableValue {
    /** The value as a float (Compose's FloatState.floatValue). */
    default float getFloatValue() {
        return ((Number) getValue()).floatValue();
    }

    default void setFloatValue(float value) {
        setValue(value);
    }
}
