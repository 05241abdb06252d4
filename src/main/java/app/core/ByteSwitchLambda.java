package app.core;

/** Kinds 18 and 19: the blockers over pages that are not in front: they take every pointer event. */
public final class ByteSwitchLambda implements ValueAction {
    public final byte kind;

    public ByteSwitchLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object event) {
        return Boolean.TRUE;
    }
}
