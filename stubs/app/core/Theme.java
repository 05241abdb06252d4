package app.core;

// Stand-in for the theme values under the name HomeScreenKt reads them by (Easings2.current): a ThemeSpec.
public final class Theme extends ThemeSpec {
    public Theme(boolean dark) {
        super(dark);
    }
}
