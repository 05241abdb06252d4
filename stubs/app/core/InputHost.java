package app.core;

// Stand-in for the text-input host ComputeTask kind 2 opens a BaseInputConnection on: the view it is attached to.
public final class InputHost {
    public final android.view.View view;

    public InputHost(android.view.View view) {
        this.view = view;
    }
}
