package app.core;

import java.util.Locale;

import kotlin.jvm.functions.Function0;

/**
 * The locale settings the music API requests carry, read when each request is made: id 7 gives the
 * language ("hl", e.g. "en-GB"), id 8 the country code ("gl", e.g. "GB"; "US" when the locale has none).
 */
public final class ClientOption implements Function0<String> {
    public final int id;

    public ClientOption(byte id) {
        this.id = id;
    }

    @Override
    public String invoke() {
        Locale locale = Locale.getDefault();
        switch (this.id) {
            case 7:
                return locale.toLanguageTag();
            case 8:
                String country = locale.getCountry();
                return country.isEmpty() ? "US" : country;
            default:
                throw new IllegalStateException("unknown client option " + this.id);
        }
    }
}
