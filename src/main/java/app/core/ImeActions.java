package app.core;

/**
 * A text field's keyboard actions: what the Done, Go and Search keys run (each handed the field's action
 * handler), or null for the key's own behaviour. The defaults mask marks parameters left at null.
 */
public final class ImeActions {
    public final de2 onDone;
    public final de2 onGo;
    public final de2 onSearch;

    public ImeActions(de2 onDone, de2 onGo, de2 onSearch, int defaults) {
        this.onDone = (defaults & 1) != 0 ? null : onDone;
        this.onGo = (defaults & 2) != 0 ? null : onGo;
        this.onSearch = (defaults & 4) != 0 ? null : onSearch;
    }
}
