package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The library title's layer block (LibraryScreen's header, kind 0), written from its caller: it holds
 * whether the library is the chosen screen and the callback the screen hands in, and runs that callback
 * only while the screen is chosen.
 */
public final class ClickHandler implements Function1 {
    public final boolean selected;
    public final Callback callback;
    public final byte kind;

    public ClickHandler(boolean selected, Callback callback, byte kind) {
        this.selected = selected;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        if (selected) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
