package app.core;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * What TitleParser reads from a title for matching: the match key (prefix, main title and noise),
 * the version tags and variants, the keys of the tagged segments joined by " | ", and the
 * unclassified bracket texts.
 */
public final class ParsedTitle {
    public final String key;
    public final LinkedHashSet<VersionTag> tags;
    public final LinkedHashSet<VersionVariant> variants;
    public final String taggedKeys;
    public final ArrayList<String> others;

    public ParsedTitle(String key, LinkedHashSet<VersionTag> tags, LinkedHashSet<VersionVariant> variants, String taggedKeys,
            ArrayList<String> others) {
        this.key = key;
        this.tags = tags;
        this.variants = variants;
        this.taggedKeys = taggedKeys;
        this.others = others;
    }

    /** The match key (prefix, main title and noise). */
    public String getCore() {
        return key;
    }

    /** The version tags (live, remix, ...): two titles are the same recording only with the same ones. */
    public LinkedHashSet<VersionTag> getQualifiers() {
        return tags;
    }

    /** The tagged segments' keys joined by " | ". */
    public String getSuffix() {
        return taggedKeys;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ParsedTitle)) {
            return false;
        }
        ParsedTitle title = (ParsedTitle) other;
        return key.equals(title.key) && tags.equals(title.tags) && variants.equals(title.variants)
                && taggedKeys.equals(title.taggedKeys) && others.equals(title.others);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(key, tags, variants, taggedKeys, others);
    }

    @Override
    public String toString() {
        return "ParsedTitle(key=" + key + ", tags=" + tags + ", variants=" + variants + ", taggedKeys=" + taggedKeys
                + ", others=" + others + ")";
    }
}
