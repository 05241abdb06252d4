package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * NavTreeKt.rememberListState's effect (kind 14): once the provided item no longer stands open and coming
 * in, the list's limit is lifted.
 */
public final class LimitUpdateEffect extends SuspendLambdaBase implements BiAction {
    public final ItemLimit itemLimit;
    public final BackStackEntry item;
    public final byte kind;

    public LimitUpdateEffect(ItemLimit itemLimit, BackStackEntry item, Continuation completion, byte kind) {
        super(2, completion);
        this.itemLimit = itemLimit;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (this.item == null || this.item.state() != StackItemState.Open || this.item.transition.progress >= 1.0F) {
            this.itemLimit.setLimit(Integer.MAX_VALUE);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invokeSuspend(Object result) {
        return Unit.INSTANCE;
    }
}
