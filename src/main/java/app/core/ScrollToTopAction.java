package app.core;

/**
 * The explore backdrop's scroll progress (HomeScreen, kind 2; GradientBanner reads it as a float through
 * ActionFunction2 kind 5, which fades and shifts the banner by it, and its auto-scroll runs while it is below 1):
 * 0 while the page's list shows its top, rising to 1 as its first item scrolls 300 dp away, and 1 past it.
 */
public final class ScrollToTopAction implements ClickAction {
    public final RowScrollState listState;
    public final ScreenDensity density;
    public final byte kind;

    public ScrollToTopAction(RowScrollState listState, ScreenDensity density, byte kind) {
        this.listState = listState;
        this.density = density;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (this.listState.getFirstVisibleItemIndex() > 0) {
            return 1.0F;
        }
        return Math.min(1.0F, this.listState.getFirstVisibleItemScrollOffset() / this.density.toPx(300.0F));
    }
}
