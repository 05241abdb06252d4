package app.core;

/** The level meters of the playing player (main) and of the silent helper that carries a copy in. */
public final class MeterPair {
    public final LevelMeter main;
    public final LevelMeter helper;

    public MeterPair(LevelMeter main, LevelMeter helper) {
        this.main = main;
        this.helper = helper;
    }
}
