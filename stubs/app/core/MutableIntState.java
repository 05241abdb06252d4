package app.core;

// Stand-in for androidx.compose.runtime.MutableIntState: an observable int (h() reads, i(v) writes), a State<Int>
// (IntValueState) as Compose's is; the project's IntStateHolder is the one implementation.
public interface MutableIntState extends MutableState, IntState, IntValueState {
    @Override
    int getIntValue();

    void setIntValue(int value);

    default int h() {
        return getIntValue();
    }

    default void i(int value) {
        setIntValue(value);
    }

    @Override
    default Object getValue() {
        return getIntValue();
    }

    @Override
    default void setValue(Object value) {
        setIntValue(((Number) value).intValue());
    }
}
