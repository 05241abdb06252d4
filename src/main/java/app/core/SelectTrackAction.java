package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The track-pick handler MainScreen gives ChartController: keeps the picked track, notes whether the
 * player panel was past halfway when it was picked, and opens the secondary panel, which shows the track's options.
 */
public final class SelectTrackAction implements Function1 {
    public final SwipeAnimationState playerSwipe;
    public final SwipeAnimationState secondarySwipe;
    public final SettableValue selected;
    public final SettableValue playerWasOpen;
    /** Whether the secondary panel has shown the pick (MainScreenContent lets the pick go when it closes). */
    public boolean shown;

    public SelectTrackAction(SwipeAnimationState playerSwipe, SwipeAnimationState secondarySwipe, SettableValue selected, SettableValue playerWasOpen) {
        this.playerSwipe = playerSwipe;
        this.secondarySwipe = secondarySwipe;
        this.selected = selected;
        this.playerWasOpen = playerWasOpen;
    }

    @Override
    public final Object invoke(Object track) {
        this.selected.setValue((Track) track);
        // Progress past halfway counts. Exactly 0.5 does not.
        this.playerWasOpen.setValue(Boolean.valueOf(this.playerSwipe.getPosition() > 0.5f));
        this.secondarySwipe.animateToEnd();
        return Unit.INSTANCE;
    }
}
