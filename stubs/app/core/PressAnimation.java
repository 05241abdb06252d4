package app.core;

// Stand-in for a press animation (ComputeTask kind 6): its progress runs from 0 (released) to 1 (pressed).
public final class PressAnimation {
    public final Animatable2 progress;

    public PressAnimation(Animatable2 progress) {
        this.progress = progress;
    }
}
