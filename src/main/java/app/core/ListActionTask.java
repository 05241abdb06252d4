/*
 * Runs one queue action on a chart controller with a fixed item list, chosen by the kind byte, and
 * always returns Unit.
 */
package app.core;

import kotlin.Unit;

import java.util.List;

public final class ListActionTask implements ClickAction {

    public final byte kind;
    public final ChartController target;
    public final List items;

    public ListActionTask(final ChartController target, final List items, final byte kind) {
        this.kind = kind;
        this.target = target;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        final Unit result = Unit.INSTANCE;
        final List items = this.items;
        final ChartController target = this.target;
        switch (this.kind) {
            case 0:
                // Kind 0 and any unknown kind hand the list to the controller's queue as given.
                target.queue.submit(items);
                return result;
            case 1:
                // Kinds 1 and 3 do the same shuffled enqueue. Kinds 2 and 4 both insert the items
                // at position 0.
                target.enqueueShuffled(items);
                return result;
            case 2:
                target.enqueueAt(0, items);
                return result;
            case 3:
                target.enqueueShuffled(items);
                return result;
            case 4:
                target.enqueueAt(0, items);
                return result;
            default:
                target.queue.submit(items);
                return result;
        }
    }
}
