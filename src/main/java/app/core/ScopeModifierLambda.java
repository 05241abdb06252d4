package app.core;

import kotlin.Unit;

/**
 * The playlist header card's part in a shared transition (SongListComposables.playlistHeader): kind 1 reports where
 * the card was placed to the transition scope; the other, made with the navigation, gives the offset the scope's
 * transition draws the card at.
 */
public final class ScopeModifierLambda implements ValueAction {
    public final TransitionScope scope;
    public final MessageQueue navigation;
    public final byte kind;

    public ScopeModifierLambda(TransitionScope scope, byte kind) {
        this.scope = scope;
        this.navigation = null;
        this.kind = kind;
    }

    public ScopeModifierLambda(MessageQueue navigation, TransitionScope scope) {
        this.scope = scope;
        this.navigation = navigation;
        this.kind = 0;
    }

    @Override
    public Object invoke(Object value) {
        if (this.kind == 1) {
            this.scope.placed = value;
            return Unit.INSTANCE;
        }
        return this.scope.offset;
    }
}
