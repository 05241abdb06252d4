package app.core;

import android.view.View;

// Stand-in for Compose's text input service as DeferredTask kind 17 reads it: the view, the queued keyboard
// commands, the pending frame and the input targets (view, input method manager, keyboard controller).
public abstract class ImeRequestScheduler {
    public View view;
    public CommandList commands;
    public Object pendingFrame;
    public ObjectTriple targets;
}
