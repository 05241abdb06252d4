package app.core;

import java.util.Objects;

// Stand-in for Compose's SnapshotMutableState (what mutableStateOf returns): holds one value, reports
// reads to the running composition and recomposes the readers when a different value is written.
public class FlowState implements MutableLiveData, FloatState {
    private volatile Object value;

    public FlowState(Object initial) {
        this.value = initial;
    }

    @Override
    public Object getValue() {
        StateFactory.recordRead(this);
        return value;
    }

    @Override
    public void setValue(Object newValue) {
        if (!Objects.equals(value, newValue)) {
            value = newValue;
            StateFactory.recordWrite(this);
        }
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}
