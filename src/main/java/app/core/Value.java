package app.core;

/** A named setting whose value can be read, written and reset to its default (FlaggedValue is one). */
public abstract class Value {
    public final String name;
    public final ValueSpec spec;

    public Value(String name, ValueSpec spec) {
        this.name = name;
        this.spec = spec;
    }

    public abstract Object getDefaultValue();

    public abstract Object getValue();

    public abstract void setValue(Object newValue);
}
