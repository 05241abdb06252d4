/*
 * Runs an item's leave action in a fixed order: first its dismiss action, then a jump of the
 * pager's anchored state to the stored anchor.
 */
package app.core;

/** Kind 24: an item's leave action: it is dismissed and its anchor shown. */
public final class TripleSwitchLambda implements ClickAction {
    public final ClickAction dismiss;
    public final PagerState pager;
    public final AnchorEnum anchor;
    public final byte kind;

    public TripleSwitchLambda(ClickAction dismiss, PagerState pager, AnchorEnum anchor, byte kind) {
        this.dismiss = dismiss;
        this.pager = pager;
        this.anchor = anchor;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The dismiss runs first, so an exception thrown by it leaves the pager where it was.
        this.dismiss.invoke();
        this.pager.anchoredState.jumpTo(this.anchor);
        return UnitValue.INSTANCE;
    }
}
