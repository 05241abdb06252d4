package app.core;

/**
 * The now-playing sheet's motion as its dismiss action reads it (ComputeTask kind 13): the pager whose current anchor
 * it settles on. It is the object the screen holds as its Animation, which its aura and artwork layers (SuspendLambda3
 * kinds 22 and 23) read as the beat (BeatClock); no file drives the beat, so it stays at full strength.
 */
public class AnimationHandle extends BeatClock {
    public final PagerState driver;
    /** Whether the player's reveal animation runs: the now-playing screen marks no artwork layer meanwhile. */
    public final ParcelableState state = StateFactory.mutableStateOf(Boolean.FALSE);

    public AnimationHandle(PagerState driver) {
        super(new AnimatedFloat(1.0F));
        this.driver = driver;
    }
}
