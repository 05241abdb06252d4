package app.core;

// Stand-in for the app's icon set under the name the overlay bubble reads its waveform by (= IconType.Waveform).
public final class AppIcon {
    public static final IconType Waveform = IconType.Waveform;

    private AppIcon() {
    }
    public static final IconType Close = IconType.Close;
}
