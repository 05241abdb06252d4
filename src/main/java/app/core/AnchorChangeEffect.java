package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** The root menu's effect on each anchor change: after the first one the menu no longer counts as first shown. */
public final class AnchorChangeEffect extends SuspendLambdaBase implements BiAction {
    public final PagerState pager;
    public final boolean inspecting;
    public final SettableValue firstRun;

    public AnchorChangeEffect(PagerState pager, boolean inspecting, SettableValue firstRun, Continuation completion) {
        super(2, completion);
        this.pager = pager;
        this.inspecting = inspecting;
        this.firstRun = firstRun;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (!this.inspecting) {
            this.firstRun.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invokeSuspend(Object result) {
        return Unit.INSTANCE;
    }
}
