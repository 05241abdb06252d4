package app.core;

/** What ActionFunction2's kind 4 makes for an item context: the flag, registry, listener and renderer it was made with. */
public final class ReelItemState {
    public final boolean flag;
    public final ItemSource source;
    public final ItemListener listener;
    public final ReelItemRenderer renderer;

    public ReelItemState(boolean flag, ItemSource source, ItemListener listener, ReelItemRenderer renderer) {
        this.flag = flag;
        this.source = source;
        this.listener = listener;
        this.renderer = renderer;
    }
}
