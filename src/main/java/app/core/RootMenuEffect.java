package app.core;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The root menu's start: the keyboard is hidden, the menu's time is recorded, and once every anchor
 * has been visited the placeholder is due (pending stays clear until it has shown).
 */
public final class RootMenuEffect extends SuspendLambdaBase implements BiAction {
    public final ClickAction onDismiss;
    public final long[] lastTime;
    public final PagerState pager;
    public final DrawContext context;
    public final ViewController controller;
    public final SettableValue visited;
    public final SettableValue pending;

    public RootMenuEffect(ClickAction onDismiss, long[] lastTime, PagerState pager, DrawContext context, ViewController controller, SettableValue visited, SettableValue pending,
            Continuation completion) {
        super(2, completion);
        this.onDismiss = onDismiss;
        this.lastTime = lastTime;
        this.pager = pager;
        this.context = context;
        this.controller = controller;
        this.visited = visited;
        this.pending = pending;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (this.controller != null) {
            this.controller.hide();
        }
        this.lastTime[0] = System.nanoTime() / 1000000L;
        if (((Set) this.visited.getValue()).size() < AnchorEnum.ENTRIES.size()) {
            this.pending.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invokeSuspend(Object result) {
        return Unit.INSTANCE;
    }
}
