package app.core;

// Stand-in for an animation's remembered progress (0 to 1) and whether it has finished; its cleanup puts it at the end, unfinished.
public final class AnimationProgress {
    public final SettableValue finished;
    public final SettableValue progress;

    public AnimationProgress(SettableValue finished, SettableValue progress) {
        this.finished = finished;
        this.progress = progress;
    }
}
