package app.core;

import android.view.Choreographer;

// Stand-in for a frame clock that asks its Choreographer for the next vsync (DeferredTask kind 20 posts it).
public abstract class FrameTicker implements Choreographer.VsyncCallback {
    public Choreographer choreographer;
}
