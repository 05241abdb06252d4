package app.core;

// Stand-in for Compose's SplineBasedFloatDecayAnimationSpec: the fling decay at a screen density, with the
// platform's scroll friction (ScrollDefaults.scrollFriction). ScrollDefaults.rememberScope remembers it per density.
// Here the decay is a plain steady slowing down: the friction times g, in px/s² at the density (160 dpi a unit).
public final class DensityState implements Delegate {
    public final PixelConverter density;
    public final float friction = ScrollDefaults.scrollFriction;

    public DensityState(PixelConverter density) {
        this.density = density;
    }

    /** The slowing down, px/s²: friction × 9.80665 m/s² × 39.37 in/m × 160 px/in × density. */
    public float deceleration() {
        return friction * 9.80665F * 39.37F * 160.0F * density.density();
    }

    /** How long a fling at velocity (px/s) runs, ns. */
    public long durationNanos(float velocity) {
        return (long) (Math.abs(velocity) / deceleration() * 1.0E9);
    }

    /** The px a fling at velocity has covered playNanos after its start (all of its way once it is over). */
    public float valueAt(long playNanos, float velocity) {
        float seconds = Math.min(playNanos, durationNanos(velocity)) / 1.0E9F;
        return velocity * seconds - Math.signum(velocity) * deceleration() * seconds * seconds / 2.0F;
    }

    /** The fling's velocity (px/s) playNanos after its start: 0 once it is over. */
    public float velocityAt(long playNanos, float velocity) {
        if (playNanos >= durationNanos(velocity)) {
            return 0.0F;
        }
        return velocity - Math.signum(velocity) * deceleration() * (playNanos / 1.0E9F);
    }
}
