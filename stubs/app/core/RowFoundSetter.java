package app.core;

import java.util.function.Consumer;

// Stand-in for the row callback in DeferredTask kind 13: any row sets the flag in the one-element array.
public final class RowFoundSetter implements Consumer {
    public final Boolean[] found;

    public RowFoundSetter(Boolean[] found) {
        this.found = found;
    }

    @Override
    public void accept(Object row) {
        found[0] = Boolean.TRUE;
    }
}
