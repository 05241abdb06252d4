package app.core;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * NavTreeKt's helpers: CompositionLocalProvider over several locals, a one-element set, and the
 * Chart and Account destinations' pages.
 */
public final class ViewHelpers {
    private ViewHelpers() {
    }

    /** Composes content with each entry's local bound to its value. */
    public static void provide(ProvidedEntry[] entries, Object content, Object composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        for (ProvidedEntry entry : entries) {
            impl.startProvider(entry.key, entry.value);
        }
        ((EffectFunction) content).invoke(impl, changed >> 3 & 0xe);
        for (int index = 0; index < entries.length; index++) {
            impl.endProviders();
        }
    }

    /** A mutable set holding value. */
    public static Set setOf(Object value) {
        return new LinkedHashSet(Collections.singleton(value));
    }

    /** A chart's page (ChartDestination). */
    public static void Chart(int changed, Composer composer, String country) {
        BrowsePages.Charts(country, composer, 0);
    }

    /** The account page (AccountDestination): the Settings page's account section. */
    public static void Account(int changed, Composer composer) {
        SettingsScreens.Settings(0, composer);
    }
}
