package app.core;

/** A tab button's click: shows that tab at its root page. Returns true. */
public final class TabSelectAction implements ClickAction {
    public final PagerState pagerState;
    public final AnchorEnum tab;

    public TabSelectAction(PagerState pagerState, AnchorEnum tab) {
        this.pagerState = pagerState;
        this.tab = tab;
    }

    @Override
    public final Object invoke() {
        this.pagerState.scrollTo(this.tab);
        return Boolean.TRUE;
    }
}
