package app.core;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function that carries one captured value; the kind byte picks what it does.
 * Subclasses (the app's image binding) give their own body.
 */
public class ArgumentHolder implements Function1<Object, Object> {
    public final Object captured;
    public final int kind;

    public ArgumentHolder(Object captured, byte kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // The kinds the callers create (15: the cast context's arrival) need classes not yet in
        // the build; until they are, a call fails loudly instead of doing nothing.
        throw new IllegalStateException("ArgumentHolder kind " + kind + " has no body");
    }
}
