package app.core;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Kind 14: the root menu records the anchor shown among those visited; kind 15: an anchor's offset from
 * the pager's rest; kind 16: a leaving item is closed on the pager.
 */
public final class PairArgLambda implements ClickAction {
    public final Object first;
    public final Object second;
    public final byte kind;

    public PairArgLambda(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 14: {
                PagerState pager = (PagerState) this.first;
                SettableValue visited = (SettableValue) this.second;
                Set set = (Set) visited.getValue();
                if (!set.contains(pager.current())) {
                    Set grown = new LinkedHashSet(set);
                    grown.add(pager.current());
                    visited.setValue(grown);
                }
                return UnitValue.INSTANCE;
            }
            case 15:
                return ((AnchoredDragState) this.first).distanceTo((AnchorEnum) this.second);
            default:
                ((PagerState) this.first).close((BackStackEntry) this.second);
                return UnitValue.INSTANCE;
        }
    }
}
