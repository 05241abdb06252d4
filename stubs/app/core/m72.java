package app.core;

import java.util.Arrays;

// Stand-in under an obfuscated name for the lambda class ComposeHelpers' list state builds: kind 14 saves a list
// state as its first visible item's index and scroll offset (prefetch is the strategy it was made with).
public final class m72 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Object captured;
    public final byte kind;

    public m72(Object captured, byte kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object value) {
        if (this.kind != 14) {
            throw new IllegalStateException("no m72 of kind " + this.kind);
        }
        ListState state = (ListState) value;
        return Arrays.asList(state.firstVisibleItemIndex.getIntValue(), state.firstVisibleItemScrollOffset.getIntValue());
    }
}
