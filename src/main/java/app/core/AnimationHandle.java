package app.core;

/**
 * The now-playing sheet's motion as its dismiss action reads it (ComputeTask kind 13): the pager whose current anchor
 * it settles on. The screen holds it as an Animation.
 */
public class AnimationHandle {
    public final PagerState driver;
    /** Whether the player's reveal animation runs: the now-playing screen marks no artwork layer meanwhile. */
    public final ParcelableState state = StateFactory.mutableStateOf(Boolean.FALSE);

    public AnimationHandle(PagerState driver) {
        this.driver = driver;
    }
}
