package app.core;

/** The automix settings a transition is planned with. */
public final class TransitionOptions {
    public final boolean echo;
    public final boolean bassHandoff;
    public final boolean sweep;
    public final boolean vocalGuard;
    public final boolean allowFallback;
    /** Reference levels the ramps' energy is measured against. */
    public final double energyFloor;
    public final double energyScale;

    public TransitionOptions(boolean echo, boolean bassHandoff, boolean sweep, boolean vocalGuard, boolean allowFallback,
            double energyFloor, double energyScale) {
        this.echo = echo;
        this.bassHandoff = bassHandoff;
        this.sweep = sweep;
        this.vocalGuard = vocalGuard;
        this.allowFallback = allowFallback;
        this.energyFloor = energyFloor;
        this.energyScale = energyScale;
    }
}
