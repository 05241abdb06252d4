package app.core;

import android.content.res.Configuration;

// Stand-in for MaterialTheme's current values: dark when the configuration is in night mode.
public final class ThemeLookup {
    private ThemeLookup() {
    }

    public static ThemeValues current(Object composer) {
        Configuration config = (Configuration) ((ComposerImpl) composer).consume(PlatformLocals.localConfig);
        return new ThemeValues(config != null && (config.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES);
    }
}
