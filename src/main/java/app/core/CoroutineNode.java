package app.core;

/**
 * MainScreen's system-back action. It closes the first thing open, in the order MainScreen checks
 * them: the update prompt (put off, as its "later" does), the open sheet, the three swipe panels
 * (tertiary, secondary, player), a page over the tab; away from the Listen tab it goes back to
 * Listen.
 */
public final class CoroutineNode implements ClickAction {
    public final AppContainer appContainer;
    public final SwipeAnimationState tertiarySwipe;
    public final SwipeAnimationState secondarySwipe;
    public final SwipeAnimationState playerSwipe;
    public final PagerState pagerState;
    public final ObservedState overlayShown;
    public final SettableValue sheetOpen;

    public CoroutineNode(AppContainer appContainer, SwipeAnimationState tertiarySwipe, SwipeAnimationState secondarySwipe, SwipeAnimationState playerSwipe, PagerState pagerState, ObservedState overlayShown, SettableValue sheetOpen) {
        this.appContainer = appContainer;
        this.tertiarySwipe = tertiarySwipe;
        this.secondarySwipe = secondarySwipe;
        this.playerSwipe = playerSwipe;
        this.pagerState = pagerState;
        this.overlayShown = overlayShown;
        this.sheetOpen = sheetOpen;
    }

    @Override
    public final Object invoke() {
        if ((Boolean) this.overlayShown.getValue()) {
            this.appContainer.updateManager.remindLater();
        } else if ((Boolean) this.sheetOpen.getValue()) {
            this.sheetOpen.setValue(Boolean.FALSE);
        } else if (this.tertiarySwipe.isOpen()) {
            this.tertiarySwipe.animateToStart();
        } else if (this.secondarySwipe.isOpen()) {
            this.secondarySwipe.animateToStart();
        } else if (this.playerSwipe.isOpen()) {
            this.playerSwipe.animateToStart();
        } else if (!this.pagerState.settle() && this.pagerState.currentTab() != AnchorEnum.Listen) {
            this.pagerState.scrollTo(AnchorEnum.Listen);
        }
        return UnitValue.INSTANCE;
    }
}
