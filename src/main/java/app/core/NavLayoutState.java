package app.core;

/** The navigation layout's state as a layer follows it: its progress (0 to 1) in layout.progress. */
public final class NavLayoutState {
    public final Layout layout = new Layout();

    public static final class Layout {
        public final AnimatedFloat progress = new AnimatedFloat(0.0f);
    }
}
