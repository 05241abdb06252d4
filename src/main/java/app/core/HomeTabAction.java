package app.core;

import kotlin.Unit;

/** The library header's back button: the haptic always fires; the pager goes to Listen unless it is idle there. */
public final class HomeTabAction implements ClickAction {
    public final HapticFeedbackHelper haptics;
    public final PagerState pagerState;

    public HomeTabAction(HapticFeedbackHelper haptics, PagerState pagerState) {
        this.haptics = haptics;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        this.haptics.performDefaultHaptic();
        if (!this.pagerState.isIdle()) {
            this.pagerState.scrollTo(AnchorEnum.Listen);
        }
        return Unit.INSTANCE;
    }
}
