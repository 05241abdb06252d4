/*
 * Base class for display listeners that keeps a Choreographer, a DisplayManager and two volatile
 * timestamps, both starting at Long.MIN_VALUE + 1. Display added and removed events are ignored
 * and declared final, so a concrete subclass must supply onDisplayChanged, refreshFrame and
 * unregister.
 */
package app.core;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;

public abstract class DisplayFrameListener implements DisplayManager.DisplayListener {
    /**
     * Volatile, so a write on one thread is visible to reads on other threads without a lock.
     */
    public volatile long lastEventTime;
    public volatile long lastRemovedTime;
    public final DisplayManager displayManager;
    public final Choreographer choreographer;

    public DisplayFrameListener(Choreographer choreographer, DisplayManager displayManager) {
        this.choreographer = choreographer;
        this.displayManager = displayManager;
        this.lastEventTime = -9223372036854775807L;
        this.lastRemovedTime = -9223372036854775807L;
    }

    public abstract void refreshFrame();

    public abstract void unregister();

    @Override
    public final void onDisplayAdded(int displayId) {
    }

    @Override
    public final void onDisplayRemoved(int displayId) {
    }
}
