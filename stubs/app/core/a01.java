package app.core;

import java.util.List;

// Stand-in under an obfuscated name for the lambda class ComposeHelpers' list state builds: kind 13 restores a
// list state from its saved first visible item index and scroll offset.
public final class a01 implements kotlin.jvm.functions.Function1<Object, Object> {
    public final byte kind;

    public a01(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object saved) {
        if (this.kind != 13) {
            throw new IllegalStateException("no a01 of kind " + this.kind);
        }
        List values = (List) saved;
        return new ListState(((Number) values.get(0)).intValue(), ((Number) values.get(1)).intValue());
    }
}
