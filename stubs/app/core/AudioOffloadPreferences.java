package app.core;

// Stand-in for media3's AudioOffloadPreferences as DefaultTrackSelector reads them: the offload mode (0 off, 1 on, 2 only
// offload, where no audio track is selected by the usual path), and whether an offloaded format must play gapless
// (enabled) and change speed (required). DEFAULT: off.
public final class AudioOffloadPreferences {
    public static final AudioOffloadPreferences DEFAULT = new AudioOffloadPreferences(0, false, false);

    public final int mode;
    public final boolean enabled;
    public final boolean required;

    public AudioOffloadPreferences(int mode, boolean enabled, boolean required) {
        this.mode = mode;
        this.enabled = enabled;
        this.required = required;
    }
}
