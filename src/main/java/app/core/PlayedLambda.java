package app.core;

import kotlin.Unit;

/**
 * The Profile page's producer of the signed-in account's profile from the server (kind 4: keyed
 * on the session). No code in the first commit shows how that profile is fetched, so the produced
 * value stays the one the page starts it with (the cached account).
 */
public final class PlayedLambda implements EffectFunction {
    public final AppContainer container;
    public final ObservedState sessionState;
    public final byte kind;

    public PlayedLambda(AppContainer container, ObservedState sessionState, Object continuation, byte kind) {
        this.container = container;
        this.sessionState = sessionState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
