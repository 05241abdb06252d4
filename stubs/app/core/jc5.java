package app.core;

// Stand-in for Compose's ProduceStateScope under the raw name PlayerTask.kt reads it by: the produced state (a) that
// the producer writes.
public final class jc5 implements SettableValue {
    public final SettableValue a;

    public jc5(SettableValue a) {
        this.a = a;
    }

    @Override
    public Object getValue() {
        return a.getValue();
    }

    @Override
    public void setValue(Object value) {
        a.setValue(value);
    }
}
