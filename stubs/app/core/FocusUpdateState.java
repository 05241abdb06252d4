package app.core;

// Stand-in for Compose's FocusInvalidationManager: the focus targets and focus event nodes whose state is to be
// worked out again (ActionInvoker3's kind 5 does it), the focus owner they sit under, and whether work is queued.
public final class FocusUpdateState {
    public final LongSlots targets = new LongSlots();
    public final LongSlots eventNodes = new LongSlots();
    public final FocusSearch search;
    public boolean dirty;

    public FocusUpdateState(FocusSearch search) {
        this.search = search;
    }
}
