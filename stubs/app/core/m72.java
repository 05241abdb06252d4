package app.core;

import java.util.Arrays;

// Stand-in under an obfuscated name for a lambda class of ComposeHelpers: kind 14 saves a list state as its first
// visible item's index and scroll offset (captured: the prefetch strategy it was made with); kind 11 is a pinnable
// item's dispose effect (captured: the jb3), which releases its pins when the item leaves.
public final class m72 implements de2, kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Object captured;
    public final byte kind;

    public m72(Object captured, byte kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        if (this.kind != 11) {
            throw new IllegalStateException("no m72 of kind " + this.kind);
        }
        jb3 item = (jb3) this.captured;
        return (Effects.Disposer) item::onDisposed;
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
