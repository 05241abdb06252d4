package app.core;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

// Stand-in for Compose's text LocaleList (a field's hint locales); EMPTY is none.
public final class LocaleList {
    public static final LocaleList EMPTY = new LocaleList(Collections.emptyList());

    public final List<Locale> locales;

    public LocaleList(List<Locale> locales) {
        this.locales = locales;
    }
}
