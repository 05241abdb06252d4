package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Layer blocks by kind: 11, a song row's (SongListComposables.songRow): the first row of a queue sheet is drawn at full
 * strength, the others slightly faded; 22, the now-playing aura's: it swells with the pulse (full size without one) and
 * dims while playback is paused; 23, an artwork layer of the now-playing screen: the screen's layer source (what it
 * reads of the screen's video players no file shows).
 */
public final class LayerLambda implements ValueAction, Function1<Object, Object> {
    public final byte kind;
    public final boolean first;
    private final Object a;
    private final Object b;

    public LayerLambda(byte kind, boolean first) {
        this(kind, first, null, null);
    }

    private LayerLambda(byte kind, boolean first, Object a, Object b) {
        this.kind = kind;
        this.first = first;
        this.a = a;
        this.b = b;
    }

    /** Kind 23: the screen's video players and layer source (the sheet's motion is not read). */
    public LayerLambda(HistoryList players, AnimationHandle animation, Function1 layerSource, byte kind) {
        this(kind, false, players, layerSource);
    }

    /** Kind 22: the aura's pulse (null when it does not pulse) and the player's state. */
    public LayerLambda(AnimatedFloat pulse, AnimationHandle animation, SettableValue playbackState, byte kind) {
        this(kind, false, pulse, playbackState);
    }

    @Override
    public Object invoke(Object layer) {
        Animatable3 scope = (Animatable3) layer;
        if (kind == 22) {
            scope.setScale(a != null ? ((AnimatedFloat) a).getFloatValue() : 1.0F);
            scope.setAlpha(((CurrentTrackHolder) ((SettableValue) b).getValue()).isPlaying() ? 1.0F : 0.6F);
        } else if (kind == 23) {
            ((Function1) b).invoke(layer);
        } else {
            scope.setAlpha(this.first ? 1.0F : 0.92F);
        }
        return Unit.INSTANCE;
    }
}
