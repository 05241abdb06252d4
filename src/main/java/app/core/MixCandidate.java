package app.core;

/** A candidate point for mixing in or out: its time (seconds), strength and length (seconds). */
public final class MixCandidate {
    public final double time;
    public final double strength;
    public final double length;

    public MixCandidate(double time, double strength, double length) {
        this.time = time;
        this.strength = strength;
        this.length = length;
    }
}
