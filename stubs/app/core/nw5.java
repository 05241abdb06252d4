package app.core;

// Stand-in for a semantics merge policy under its raw name (kinds 17, 25 and 26): (parent, child) -> the merged
// value; each keeps the parent's value.
public final class nw5 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final byte kind;

    public nw5(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object parentValue, Object childValue) {
        return parentValue;
    }
}
