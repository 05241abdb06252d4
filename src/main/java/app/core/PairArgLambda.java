package app.core;

/**
 * NavTreeKt's pager block under the name it makes it by, kind 16: a leaving item is closed on the pager (DispatchThunk's
 * kind 16 is another). Its kinds 14 and 15 are the DispatchThunk kinds, which NavTreeKt makes.
 */
public final class PairArgLambda implements ClickAction {
    public final Object first;
    public final Object second;
    public final byte kind;

    public PairArgLambda(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ((PagerState) this.first).close((BackStackEntry) this.second);
        return UnitValue.INSTANCE;
    }
}
