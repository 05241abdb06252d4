package app.core;

// Stand-in for the media3 player builder's default mode settings (DEFAULT), which the app's builder only keeps.
public final class ModeConfig {
    public static final ModeConfig DEFAULT = new ModeConfig();
}
