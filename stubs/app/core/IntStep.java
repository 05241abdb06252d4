package app.core;

// Stand-in for Kotlin's IntProgression (ComputeTask kind 4): from first to last by step, last already lined up with
// the step.
public final class IntStep {
    public final int first;
    public final int last;
    public final int step;

    public IntStep(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }
}
