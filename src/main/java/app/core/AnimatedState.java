/*
 * Holds a track's visibility state. It has two threshold-based fade animatables, whose starting
 * values swap with startVisible, and a derived-state task computed from this object.
 */
package app.core;

public final class AnimatedState {
    public final Track track;
    public final boolean visible;
    public final Animatable2 fadeIn;
    public final Animatable2 fadeOut;
    public final ComputeTask derivedState;

    public AnimatedState(Track track, boolean startVisible, boolean visible) {
        this.track = track;
        this.visible = visible;
        // For example, startVisible true starts fadeIn at 0 and fadeOut at 1. With false, fadeIn
        // starts at 1 and fadeOut at 0.
        float initialFadeIn = startVisible ? 0.0F : 1.0F;
        this.fadeIn = ThresholdFactory.create(initialFadeIn, 0.0008f);
        float initialFadeOut = startVisible ? 1.0F : 0.0F;
        this.fadeOut = ThresholdFactory.create(initialFadeOut, 0.01f);
        this.derivedState = new ComputeTask(this, (byte) 22);
    }

    /** The track under the name the status poll reads it by. */
    public Track getElement() {
        return track;
    }
}
