package app.core;

import java.util.ArrayList;
import java.util.List;

/** The names an artist credit can be matched by: each name it lists (split on its separators), as NameNormalizer compares names. */
public final class ArtistTokenizer {
    private ArtistTokenizer() {
    }

    public static List<String> split(String credit) {
        ArrayList<String> names = new ArrayList<>();
        for (Object part : NameNormalizer.splitOnSeparators(credit)) {
            String name = NameNormalizer.normalizeName((String) part);
            if (!name.isEmpty()) {
                names.add(name);
            }
        }
        return names;
    }
}
