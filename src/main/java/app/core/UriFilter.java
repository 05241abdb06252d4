package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The container's hook handed to the phone's library source, by kind. Kind 1 (the only one built):
 * nothing in the code tells what it gives the source, so it does nothing.
 */
public final class UriFilter implements Function0 {
    public final AppContainer container;
    public final int kind;

    public UriFilter(AppContainer container, byte kind) {
        this.container = container;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
