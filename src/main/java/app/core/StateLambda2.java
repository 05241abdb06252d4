package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Kind 23: the dragged queue row's offset (x 0, y the drag offset in whole px, packed as an IntOffset).
 * Kind 24: a ring button's semantics: its label as the content description, and the button role.
 */
public final class StateLambda2 implements Function1<Object, Object> {
    public final Object owner;
    public final byte kind;

    public StateLambda2(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        if (kind == 23) {
            return (long) Math.round(((SearchViewModel) owner).progress.getFloatValue()) & 0xffffffffL;
        }
        ControlsSpec spec = (ControlsSpec) owner;
        ActionUtils.setLabel((ActionSink) receiver, spec.label);
        ActionUtils.setRole((ActionSink) receiver, 0);
        return UnitValue.INSTANCE;
    }
}
