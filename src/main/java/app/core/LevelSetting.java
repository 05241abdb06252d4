package app.core;

/** A level's gain (GainMapper mode 0's value for a side that sets it). */
public final class LevelSetting {
    public final float gain;

    public LevelSetting(float gain) {
        this.gain = gain;
    }
}
