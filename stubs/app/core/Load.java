package app.core;

// Stand-in for Compose's InfiniteTransition as its frame callback (DispatchLambda2 kind 7) reads it: the frame time
// it started at (Long.MIN_VALUE before the first frame), its running animations (TransitionAnimation) and whether
// any of them is still running.
public final class Load {
    public long startTime = Long.MIN_VALUE;
    public final ObjectList animations = new ObjectList(new Object[16]);
    public final ParcelableState running = StateFactory.mutableStateOf(Boolean.FALSE);
}
