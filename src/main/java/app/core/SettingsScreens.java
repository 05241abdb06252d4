package app.core;

/**
 * The Settings page (the route the Profile tab's Settings button opens; NavTreeKt.DrawIcon's Settings
 * destination) under the name NavTreeKt calls: the settings screen,
 * AudioStatusScreensKt.SourceDetailsScreen, whose list body is SourceDetailsContent.
 */
public final class SettingsScreens {
    private SettingsScreens() {
    }

    public static final void Settings(int changed, Composer composer) {
        AudioStatusScreensKt.SourceDetailsScreen(changed, (at0) composer);
    }
}
