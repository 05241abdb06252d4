package app.core;

/** NavTreeKt.DrawIcon's AboutDestination (an empty page). */
public final class AboutScreens {
    private AboutScreens() {
    }

    public static final void About(int changed, Composer composer) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceGroup(1170139620);
        impl.end(false);
    }
}
