package app.core;

// Stand-in for Compose's TypefaceResult.Immutable: a typeface resolved once and for all.
public final class FontSuccess implements FontResult {
    public final Object value;

    public FontSuccess(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
