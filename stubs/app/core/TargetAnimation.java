package app.core;

// Stand-in for Compose's TargetBasedAnimation: a spec run with a value converter from an initial to a target value,
// starting at an initial velocity (null: at rest).
public final class TargetAnimation {
    public final AnimSpec spec;
    public final Object converter;
    public final Object initialValue;
    public final Object targetValue;
    public final Object initialVelocity;

    public TargetAnimation(AnimSpec spec, Object converter, Object initialValue, Object targetValue, Object initialVelocity) {
        this.spec = spec;
        this.converter = converter;
        this.initialValue = initialValue;
        this.targetValue = targetValue;
        this.initialVelocity = initialVelocity;
    }
}
