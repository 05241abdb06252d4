package app.core;

import kotlin.Unit;

/** A song row's layer (SongListComposables.songRow, kind 11): the first row of a queue sheet is drawn at full strength, the others slightly faded. */
public final class LayerLambda implements ValueAction {
    public final byte kind;
    public final boolean first;

    public LayerLambda(byte kind, boolean first) {
        this.kind = kind;
        this.first = first;
    }

    @Override
    public Object invoke(Object layer) {
        ((Animatable3) layer).setAlpha(this.first ? 1.0F : 0.92F);
        return Unit.INSTANCE;
    }
}
