package app.core;

/**
 * NavTreeKt's pager blocks under the name it makes them by. Kinds 14 (the root menu records the anchor shown among
 * those visited) and 15 (an anchor's offset from the pager's rest) are the first commit's DispatchThunk kinds, which
 * they hand on to; kind 16 (a leaving item is closed on the pager) is its own, as DispatchThunk's kind 16 is another.
 */
public final class PairArgLambda implements ClickAction {
    public final Object first;
    public final Object second;
    public final byte kind;
    public final DispatchThunk thunk;

    public PairArgLambda(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
        this.thunk = kind == 16 ? null : new DispatchThunk(first, second, kind);
    }

    @Override
    public Object invoke() {
        if (this.thunk != null) {
            return this.thunk.invoke();
        }
        ((PagerState) this.first).close((BackStackEntry) this.second);
        return UnitValue.INSTANCE;
    }
}
