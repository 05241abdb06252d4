/*
 * Sets a non-root entry as the renderer's selected item when the effect runs and clears the
 * selection when it is disposed; a root entry leaves the renderer untouched both times.
 */
package app.core;

/** DrawItemDetails' disposable effect: a non-root item is the renderer's selected item while it is composed. */
public final class ItemVisibilityWatcher implements ValueAction {
    public final boolean isRoot;
    public final ReelItemRenderer renderer;
    public final BackStackEntry item;
    public final DrawContext context;

    public ItemVisibilityWatcher(boolean isRoot, ReelItemRenderer renderer, BackStackEntry item, DrawContext context) {
        this.isRoot = isRoot;
        this.renderer = renderer;
        this.item = item;
        this.context = context;
    }

    @Override
    public Object invoke(Object scope) {
        if (!this.isRoot) {
            this.renderer.onItemSelected(this.item);
        }
        // The disposer checks the same isRoot, so only an entry that set the selection clears it.
        return (Effects.Disposer) () -> {
            if (!this.isRoot) {
                this.renderer.onItemSelected(null);
            }
        };
    }
}
