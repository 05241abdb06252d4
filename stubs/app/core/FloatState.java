package app.core;

// Stand-in for Compose's State holders read through getValue() (State<T>, FloatState and the like).
@SuppressWarnings("rawtypes")
public interface FloatState extends MutableState, ReadableValue, ReadableState, ObservableValue {
}
