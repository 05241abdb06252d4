package app.core;

/** The leaving side's settings that GainMapper's modes 0 and 1 read for the PostExit state. */
public final class MixerConfig {
    public final GainSettings mixer;

    public MixerConfig(GainSettings mixer) {
        this.mixer = mixer;
    }
}
