package app.core;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlinx.coroutines.CoroutineScope;

/**
 * The root menu's drag: a horizontal drag past the threshold (px) moves to the neighbouring anchor.
 * The runtime delivers no pointer events; the handler holds what a drag needs.
 */
public final class RootMenuDragHandler implements PointerInputEventHandler {
    public final PagerState pager;
    public final CoroutineScope scope;
    public final float threshold;

    public RootMenuDragHandler(PagerState pager, CoroutineScope scope, float threshold) {
        this.pager = pager;
        this.scope = scope;
        this.threshold = threshold;
    }

    /** A drag by dx px: past the threshold the pager moves one anchor against the drag. */
    public void onDragEnd(float dx) {
        AnchorEnum current = this.pager.current();
        int next = current.ordinal() + (dx < -this.threshold ? 1 : dx > this.threshold ? -1 : 0);
        if (next != current.ordinal() && next >= 0 && next < AnchorEnum.ENTRIES.size()) {
            this.pager.scrollTo(AnchorEnum.ENTRIES.get(next));
        }
    }

    @Override
    public Object invoke(Object pointerScope, kotlin.coroutines.Continuation continuation) {
        return UnitValue.INSTANCE;
    }
}
