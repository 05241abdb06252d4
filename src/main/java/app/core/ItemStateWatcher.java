/*
 * When invoked and not inspecting a preview, closes the given back stack entry on the pager if
 * that entry's state is Leaving; in every other case it does nothing and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Kind 1: DrawItemDetails' effect on an item's state: a leaving item is closed on the pager (not in a preview). */
public final class ItemStateWatcher extends SuspendLambdaBase implements BiAction {
    public final BackStackEntry item;
    public final boolean inspecting;
    public final DrawContext context;
    public final PagerState pager;
    public final byte kind;

    public ItemStateWatcher(BackStackEntry item, boolean inspecting, DrawContext context, PagerState pager, Continuation completion, byte kind) {
        super(2, completion);
        this.item = item;
        this.inspecting = inspecting;
        this.context = context;
        this.pager = pager;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // The preview check comes first, so a preview never touches the pager, whatever the
        // entry's state.
        if (!this.inspecting && this.item.state() == StackItemState.Leaving) {
            this.pager.close(this.item);
        }
        return Unit.INSTANCE;
    }

    /**
     * invokeSuspend does no work: invoke does the whole effect directly and returns Unit without
     * suspending.
     */
    @Override
    public Object invokeSuspend(Object result) {
        return Unit.INSTANCE;
    }
}
