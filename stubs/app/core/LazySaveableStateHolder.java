package app.core;

import java.util.Map;

// Stand-in for Compose's LazySaveableStateHolder: the parent registry, the values restored for it, and the
// holder (ReelItemRenderer) that keeps each item's state.
public final class LazySaveableStateHolder {
    public final ItemSource parentRegistry;
    public final Map restoredValues;
    public final ReelItemRenderer holder;

    public LazySaveableStateHolder(ItemSource parentRegistry, Map restoredValues, ReelItemRenderer holder) {
        this.parentRegistry = parentRegistry;
        this.restoredValues = restoredValues;
        this.holder = holder;
    }
}
