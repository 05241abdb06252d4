package app.core;

import kotlin.Unit;

/** The explore backdrop's press (HomeScreen, kind 2): the page's list goes back to its first item. */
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
        this.listState.scrollToItem(0, 0);
        return Unit.INSTANCE;
    }
}
