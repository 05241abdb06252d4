package app.core;

import kotlin.Unit;

/** The header's back button: a swipe at rest springs back; otherwise the page on top is closed. */
public final class HeaderBackAction implements ClickAction {
    public final HapticFeedbackHelper haptics;
    public final SwipeAnimationState swipeState;
    public final PagerState pagerState;

    public HeaderBackAction(HapticFeedbackHelper haptics, SwipeAnimationState swipeState, PagerState pagerState) {
        this.haptics = haptics;
        this.swipeState = swipeState;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        this.haptics.performDefaultHaptic();
        if (this.swipeState.isAtRest()) {
            this.swipeState.animateToStart();
        } else {
            this.pagerState.settle();
        }
        return Unit.INSTANCE;
    }
}
