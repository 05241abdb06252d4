package app.core;

// Stand-in for Compose's Density(density) (DensityImpl): a fixed density, font scale 1.
public final class FixedDensity implements qe1 {
    public final float density;

    public FixedDensity(float density) {
        this.density = density;
    }

    @Override
    public float density() {
        return density;
    }

    @Override
    public float fontScale() {
        return 1.0F;
    }
}
