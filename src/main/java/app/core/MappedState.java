package app.core;

import kotlin.jvm.functions.Function1;

/** A state read through a mapping of another (the seek bar's position as the panel allows it); not written. */
public final class MappedState implements FloatState {
    public final ObservedState source;
    public final Function1 mapping;

    public MappedState(ObservedState source, Function1 mapping) {
        this.source = source;
        this.mapping = mapping;
    }

    @Override
    public Object getValue() {
        return mapping.invoke(source.getValue());
    }

    @Override
    public void setValue(Object value) {
        throw new UnsupportedOperationException("a mapped state is not written");
    }
}
