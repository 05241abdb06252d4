package app.core;

import kotlin.Unit;

/** MainScreen's back action: notes whether the player panel is past halfway, then opens the third panel. */
public final class ThirdPanelOpenAction implements ClickAction {
    public final SwipeAnimationState playerSwipe;
    public final SwipeAnimationState tertiarySwipe;
    public final SettableValue playerWasOpen;

    public ThirdPanelOpenAction(SwipeAnimationState playerSwipe, SwipeAnimationState tertiarySwipe, SettableValue playerWasOpen) {
        this.playerSwipe = playerSwipe;
        this.tertiarySwipe = tertiarySwipe;
        this.playerWasOpen = playerWasOpen;
    }

    @Override
    public final Object invoke() {
        // Past the halfway point counts, for example 0.6 gives true and 0.5 gives false.
        this.playerWasOpen.setValue(Boolean.valueOf(this.playerSwipe.getPosition() > 0.5f));
        this.tertiarySwipe.animateToEnd();
        return Unit.INSTANCE;
    }
}
