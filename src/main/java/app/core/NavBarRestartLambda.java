/*
 * Restart block for the navigation bar: each run calls navigationBar again with the captured pager
 * state, mini player state and size, on the composer it is handed.
 */
package app.core;

/** Re-runs MainScreenKt.navigationBar with the same arguments. */
public final class NavBarRestartLambda implements EffectFunction {
    public final PagerState pagerState;
    public final MiniPlayerState miniPlayerState;
    public final float size;
    public final int flags;

    public NavBarRestartLambda(PagerState pagerState, MiniPlayerState miniPlayerState, float size, int flags) {
        this.pagerState = pagerState;
        this.miniPlayerState = miniPlayerState;
        this.size = size;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // Setting bit 1 marks the rerun as forced.
        MainScreenKt.navigationBar(this.pagerState, this.miniPlayerState, this.size, (UiComposer) composer, this.flags | 1);
        return UnitValue.INSTANCE;
    }
}
