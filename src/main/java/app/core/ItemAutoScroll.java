/*
 * Brings a pager to rest on a given anchor when the coroutine runs it as a two-argument suspend
 * lambda. invoke compares the pager's current anchor with the stored one and scrolls only when
 * they differ, then returns Unit. invokeSuspend does no work.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/** The top item's auto-scroll: its anchor is brought to rest on the pager. */
public final class ItemAutoScroll extends SuspendLambdaBase implements BiAction {
    public final PagerState pager;
    public final AnchorEnum anchor;
    public final BackStackEntry item;
    public final CoroutineScope scope;
    public final float viewWidth;

    public ItemAutoScroll(PagerState pager, AnchorEnum anchor, BackStackEntry item, CoroutineScope scope, float viewWidth, Continuation completion) {
        // Arity 2 matches invoke(scope, continuation), the form the coroutine builder calls.
        super(2, completion);
        this.pager = pager;
        this.anchor = anchor;
        this.item = item;
        this.scope = scope;
        this.viewWidth = viewWidth;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // When the pager already shows the anchor, no scroll is started, so running this block
        // again is harmless.
        if (this.pager.current() != this.anchor) {
            this.pager.scrollTo(this.anchor);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invokeSuspend(Object result) {
        return Unit.INSTANCE;
    }
}
