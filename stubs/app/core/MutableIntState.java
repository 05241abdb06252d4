package app.core;

// Stand-in for androidx.compose.runtime.MutableIntState: an observable int (h() reads, i(v) writes).
public class MutableIntState implements MutableState {
    private volatile int value;

    public MutableIntState(int initial) {
        this.value = initial;
    }

    public int h() {
        StateFactory.recordRead(this);
        return value;
    }

    public void i(int newValue) {
        if (value != newValue) {
            value = newValue;
            StateFactory.recordWrite(this);
        }
    }

    public int getIntValue() {
        return h();
    }

    public void setIntValue(int newValue) {
        i(newValue);
    }

    @Override
    public Object getValue() {
        return h();
    }

    @Override
    public void setValue(Object newValue) {
        i(((Number) newValue).intValue());
    }
}
