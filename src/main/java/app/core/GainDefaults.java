package app.core;

/** The gains GainMapper falls back to for the PostExit state when the leaving side sets none. */
public final class GainDefaults {
    public final float baseGain;
    public final float baseVolume;

    public GainDefaults(float baseGain, float baseVolume) {
        this.baseGain = baseGain;
        this.baseVolume = baseVolume;
    }
}
