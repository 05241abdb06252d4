package app.core;

/** A volume's gain (GainMapper mode 1's value for a side that sets it). */
public final class VolumeSetting {
    public final float gain;

    public VolumeSetting(float gain) {
        this.gain = gain;
    }
}
