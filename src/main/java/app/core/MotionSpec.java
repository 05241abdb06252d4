package app.core;

/**
 * An artwork style with three tone numbers: EffectPainter draws it through its default (wet-plate) shader,
 * as BootScreen's art (2.3, 0.6, 1.45) and the playlist page's specs give it.
 */
public final class MotionSpec implements PlaybackMode {
    public final float first;
    public final float second;
    public final Float third;

    public MotionSpec(float first, float second, Float third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
