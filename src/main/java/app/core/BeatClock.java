package app.core;

/** The beat of the playing song as Now Playing's layers pulse with it: current is the beat's strength, from 0 to 1. */
public class BeatClock {
    public final AnimatedFloat current;

    public BeatClock(AnimatedFloat current) {
        this.current = current;
    }
}
