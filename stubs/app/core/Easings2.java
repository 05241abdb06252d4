package app.core;

// Stand-in for MaterialTheme's current values under the name HomeScreenKt reads them by: ThemeLookup's (dark in night mode).
public final class Easings2 {
    private Easings2() {
    }

    public static Theme current(Object composer) {
        return new Theme(ThemeLookup.current(composer).dark);
    }
}
