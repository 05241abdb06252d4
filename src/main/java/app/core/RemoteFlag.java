package app.core;

/**
 * A named string flag on a flag cache (FlagFactory's server token): it reads as its default until a value is set.
 */
public final class RemoteFlag extends Value {
    public final String defaultValue;
    public volatile String value;

    public RemoteFlag(String name, ValueSpec spec, String defaultValue) {
        super(name, spec);
        this.defaultValue = defaultValue;
    }

    public Object get() {
        String current = this.value;
        return current == null ? this.defaultValue : current;
    }

    @Override
    public Object getDefaultValue() {
        return this.defaultValue;
    }

    @Override
    public Object getValue() {
        return get();
    }

    @Override
    public void setValue(Object newValue) {
        this.value = (String) newValue;
    }
}
