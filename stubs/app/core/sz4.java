package app.core;

// Stand-in for a Compose MutableState under an obfuscated name (the pinnable item's parent container).
public final class sz4 {
    private final ParcelableState state = StateFactory.mutableStateOf(null);

    public Object getValue() {
        return this.state.getValue();
    }

    public void setValue(Object value) {
        this.state.setValue(value);
    }
}
