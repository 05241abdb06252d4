package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * ReelCounterUi.labelText's layer (kind 10): turns the label drawn round the card's ring by the angle its reader
 * answers (the grid's RotationClick), so the label orbits the ring. Kind 21 (PlaybackLambda kind 1's Done
 * button) is a press that clears its flag.
 */
public final class ClickLambda implements Function1, ClickAction {
    public final ClickAction angle;
    public final SettableValue flag;
    public final byte kind;

    public ClickLambda(ClickAction angle, byte kind) {
        this.angle = angle;
        this.flag = null;
        this.kind = kind;
    }

    /** Header kind 1's draw block over a packed value, its action and flag; no file shows its body: it draws nothing. */
    public ClickLambda(long value, ClickAction action, boolean enabled) {
        this.angle = action;
        this.flag = null;
        this.kind = 0;
    }

    public ClickLambda(SettableValue flag, byte kind) {
        this.angle = null;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        flag.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object layer) {
        if (kind == 0) {
            return Unit.INSTANCE;
        }
        ((Animatable3) layer).rotationZ = ((Number) angle.invoke()).floatValue();
        return Unit.INSTANCE;
    }
}
