package app.core;

/** NavTreeKt.DrawIcon's HomeDestination: the Listen tab's page, the home feed. */
public final class HomeScreens {
    private HomeScreens() {
    }

    public static final void Home(int changed, Composer composer) {
        HomeScreenKt2.HomeContent(changed, (UiComposer) composer);
    }
}
