package app.core;

import java.text.Normalizer;
import java.util.Locale;

/** Folds text for matching: lower case, accents dropped, anything but letters and digits as single spaces. */
public final class TextNormalizer {
    private TextNormalizer() {
    }

    public static String normalize(String text) {
        String decomposed = Normalizer.normalize(text.toLowerCase(Locale.ROOT), Normalizer.Form.NFD);
        return decomposed.replaceAll("\\p{M}+", "").replaceAll("[^\\p{L}\\p{N}]+", " ").trim();
    }
}
