/*
 * Handles a touch on an item that is leaving: it scrolls the item into view through the scroll
 * link, then runs the remove action, and finishes at once.
 */
package app.core;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlinx.coroutines.CoroutineScope;

/** Kind 3: the pointer handler of a leaving item: a touch finishes its leaving (it is removed). */
public final class LeavingItemHandler implements PointerInputEventHandler {
    public final BackStackEntry item;
    public final ClickAction remove;
    public final CoroutineScope scope;
    public final ScrollLink scrollLink;
    public final byte kind;

    public LeavingItemHandler(BackStackEntry item, ClickAction remove, CoroutineScope scope, ScrollLink scrollLink, byte kind) {
        this.item = item;
        this.remove = remove;
        this.scope = scope;
        this.scrollLink = scrollLink;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object pointerScope, kotlin.coroutines.Continuation continuation) {
        this.scrollLink.bringIntoView();
        this.remove.invoke();
        // Returns without suspending, so the handler ends after one call rather than waiting for
        // further pointer events.
        return UnitValue.INSTANCE;
    }
}
