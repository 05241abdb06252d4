/*
 * Keeps the arguments of one MainScreenKt.contentPanel call so that the composer can run the panel
 * again with the same pager, track holder, swipe and mini-player state and extended flag.
 */
package app.core;

/** Re-runs MainScreenKt.contentPanel with the same arguments. */
public final class PanelRestartLambda implements EffectFunction {
    public final PagerState pagerState;
    public final CurrentTrackHolder currentTrackHolder;
    public final SwipeAnimationState swipeAnimationState;
    public final MiniPlayerState miniPlayerState;
    public final boolean extended;
    public final int flags;

    public PanelRestartLambda(PagerState pagerState, CurrentTrackHolder currentTrackHolder, SwipeAnimationState swipeAnimationState, MiniPlayerState miniPlayerState, boolean extended, int flags) {
        this.pagerState = pagerState;
        this.currentTrackHolder = currentTrackHolder;
        this.swipeAnimationState = swipeAnimationState;
        this.miniPlayerState = miniPlayerState;
        this.extended = extended;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // The flags stored at construction go to contentPanel instead, with their lowest bit set.
        MainScreenKt.contentPanel(this.pagerState, this.currentTrackHolder, this.swipeAnimationState, this.miniPlayerState, this.extended, (UiComposer) composer, this.flags | 1);
        return UnitValue.INSTANCE;
    }
}
