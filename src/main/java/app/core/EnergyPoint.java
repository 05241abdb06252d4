package app.core;

/** A cue point of a track: where it lies (seconds) and how strong the music is there. */
public final class EnergyPoint {
    public final double position;
    public final double energy;

    public EnergyPoint(double position, double energy) {
        this.position = position;
        this.energy = energy;
    }
}
