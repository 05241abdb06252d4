package app.core;

// Stand-in for Compose's State holders read through getValue() (State<T>, FloatState and the like).
public interface FloatState extends MutableState, ReadableValue {
}
