package app.core;

// Stand-in for media3's SeekParameters as its player builder keeps them: DEFAULT seeks exactly.
public final class SeekConfig {
    public static final SeekConfig DEFAULT = new SeekConfig(0L, 0L);
    public final long toleranceBeforeUs;
    public final long toleranceAfterUs;

    public SeekConfig(long toleranceBeforeUs, long toleranceAfterUs) {
        this.toleranceBeforeUs = toleranceBeforeUs;
        this.toleranceAfterUs = toleranceAfterUs;
    }
}
