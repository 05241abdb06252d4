package app.core;

// Stand-in for Compose's InfiniteTransition.TransitionAnimationState (one animated value of an infinite transition)
// as ActionInvoker's kind 4 updates it: its start and end, its animation, its transition, and whether it has
// finished or is to start again on the next frame.
public final class FloatAnimationState {
    public final InfiniteTransition controller;
    public Float start;
    public Float end;
    public TargetAnimation animation;
    public boolean finished;
    public boolean restarted;

    public FloatAnimationState(InfiniteTransition controller, Float start, Float end) {
        this.controller = controller;
        this.start = start;
        this.end = end;
    }
}
