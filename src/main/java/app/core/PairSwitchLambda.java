package app.core;

import java.util.List;

/**
 * Layer blocks: kind 20 draws a row at full opacity while its shared element is matched; kind 19 dims the
 * overlay over a covered item by how far the items above it have come in (NavTreeKt.computeProgress).
 */
public final class PairSwitchLambda implements ValueAction {
    public final Object first;
    public final Object second;
    public final byte kind;

    public PairSwitchLambda(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object layer) {
        if (layer instanceof Animatable3) {
            ((Animatable3) layer).setAlpha(this.kind == 19 ? NavTreeKt.computeProgress((List) this.first) : 1.0F);
        }
        return UnitValue.INSTANCE;
    }
}
