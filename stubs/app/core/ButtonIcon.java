package app.core;

// Stand-in for the app's button icons under the name some section lambdas pick them by; they are IconType's.
public final class ButtonIcon {
    public static final IconType Forward = IconType.Forward;

    private ButtonIcon() {
    }
}
