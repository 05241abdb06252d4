package app.core;

// Stand-in for Compose's SplineBasedFloatDecayAnimationSpec: the fling decay at a screen density, with the
// platform's scroll friction (ScrollDefaults.scrollFriction). ScrollDefaults.rememberScope remembers it per density.
public final class DensityState implements Delegate {
    public final PixelConverter density;
    public final float friction = ScrollDefaults.scrollFriction;

    public DensityState(PixelConverter density) {
        this.density = density;
    }
}
