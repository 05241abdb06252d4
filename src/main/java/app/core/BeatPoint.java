package app.core;

/** A point of a per-track curve: a time (seconds) and its weight (an energy level, 0 to 1). */
public final class BeatPoint {
    public final double time;
    public final double weight;

    public BeatPoint(double time, double weight) {
        this.time = time;
        this.weight = weight;
    }
}
