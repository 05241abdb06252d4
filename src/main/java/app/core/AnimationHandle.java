package app.core;

/** The now-playing sheet's motion as its dismiss action reads it (ComputeTask kind 13): the pager whose current anchor it settles on. */
public final class AnimationHandle {
    public final PagerState driver;

    public AnimationHandle(PagerState driver) {
        this.driver = driver;
    }
}
