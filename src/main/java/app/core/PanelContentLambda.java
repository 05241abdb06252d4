package app.core;

/**
 * Kind 0: the content panel's content, composed with the room the panel gives: while a track is
 * active (extended), the player pill (NowPlayingPill: the track, its time and the transport row),
 * then the navigation bar, as wide as that room when open. How progress and swipeAnimationState
 * move the pill is not told by the caller and is not drawn.
 */
public final class PanelContentLambda implements ComposeFunction {
    public final byte kind;
    public final CurrentTrackHolder currentTrackHolder;
    public final Animatable2 progress;
    public final SwipeAnimationState swipeAnimationState;
    public final MiniPlayerState miniPlayerState;
    public final PagerState pagerState;
    public final boolean extended;

    public PanelContentLambda(byte kind, CurrentTrackHolder currentTrackHolder, Animatable2 progress, SwipeAnimationState swipeAnimationState, MiniPlayerState miniPlayerState, PagerState pagerState, boolean extended) {
        this.kind = kind;
        this.currentTrackHolder = currentTrackHolder;
        this.progress = progress;
        this.swipeAnimationState = swipeAnimationState;
        this.miniPlayerState = miniPlayerState;
        this.pagerState = pagerState;
        this.extended = extended;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        if (this.kind != 0) {
            throw new IllegalStateException("no panel content of kind " + this.kind);
        }
        ConstraintBox.Scope scope = (ConstraintBox.Scope) first;
        UiComposerImpl composerImpl = (UiComposerImpl) second;
        int changed = (Integer) third;
        if (composerImpl.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            // While the full player is open it shows the track, so the pill steps aside.
            if (this.extended && !this.swipeAnimationState.isOpen()) {
                composerImpl.startReplaceGroup(1);
                NowPlayingPill.compose(this.currentTrackHolder, this.swipeAnimationState, composerImpl, 0);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(2);
                composerImpl.endGroup(false);
            }
            MainScreenKt.navigationBar(this.pagerState, this.miniPlayerState, scope.maxWidth, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
