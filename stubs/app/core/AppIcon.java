package app.core;

// Stand-in for the app's icon set under the names the overlay bubble (its waveform) and the liked songs' Sync button read (= IconType's).
public final class AppIcon {
    public static final IconType Waveform = IconType.Waveform;
    public static final IconType Repeat = IconType.Repeat;

    private AppIcon() {
    }
    public static final IconType Close = IconType.Close;
}
