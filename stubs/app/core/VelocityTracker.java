package app.core;

// Stand-in for Compose's VelocityTracker as SwipeAnimator holds one; no code here feeds or reads it yet.
public final class VelocityTracker {
    public VelocityTracker() {
    }
}
