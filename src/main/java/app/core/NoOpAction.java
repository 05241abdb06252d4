package app.core;

import kotlin.Unit;

/** A press that does nothing: the playlist header card's (kind 5) and a song row's without its own play action (kind 6). */
public final class NoOpAction implements NoArgFunction {
    public final byte kind;

    public NoOpAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
