/*
 * Holds a boolean in a volatile field beside a fixed default. setValue casts its argument to
 * Boolean, so other types throw ClassCastException and null throws on unboxing.
 */
package app.core;

public final class FlaggedValue extends Value {
    public final boolean defaultValue;
    public volatile boolean value = false;

    public FlaggedValue(String name, ValueSpec spec, boolean defaultValue) {
        super(name, spec);
        this.defaultValue = defaultValue;
    }

    @Override
    public Object getDefaultValue() {
        return this.defaultValue;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public void setValue(Object newValue) {
        this.value = (Boolean) newValue;
    }
}
