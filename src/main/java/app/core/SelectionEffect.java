package app.core;

/**
 * Kind 18: the effect of Up next's dragged row while it is composed (ItemListContent): should the row leave the
 * list while it is still held, its drag is dropped where it started.
 */
public final class SelectionEffect implements UnaryAction {
    public final SearchViewModel dragState;
    public final QueueEntry entry;
    public final byte kind;

    public SelectionEffect(SearchViewModel dragState, QueueEntry entry, byte kind) {
        this.dragState = dragState;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        return (Effects.Disposer) () -> {
            if (dragState.draggingItem.getValue() == entry) {
                dragState.cancelDrag();
            }
        };
    }
}
