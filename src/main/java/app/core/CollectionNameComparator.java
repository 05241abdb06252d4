/*
 * Orders JSON items by whether their "collectionName" matches a key, reading the name through the
 * owner's getString. Mode 0 runs both the item name and the key through normalizeName on every
 * comparison. Any other mode runs only the item name through normalizeTitle and compares it with
 * the key as given, so the caller must pass a key already in normalizeTitle form.
 */
package app.core;

import java.util.Comparator;

import kotlinx.serialization.json.JsonObject;

public final class CollectionNameComparator implements Comparator {
    /**
     * Selects the matching rule; only 0 is singled out, and every other value takes the
     * normalizeTitle branch.
     */
    public final byte mode;
    public final ArtworkFetcher owner;
    public final String key;

    public CollectionNameComparator(ArtworkFetcher owner, String key, byte mode) {
        this.mode = mode;
        this.owner = owner;
        this.key = key;
    }

    // Items whose collection name matches the key sort first.
    public final int compare(Object first, Object second) {
        byte mode = this.mode;
        ArtworkFetcher owner = this.owner;
        String empty = "";
        String key = this.key;
        switch (mode) {
            case 0:
                {
                    JsonObject firstItem = (JsonObject) first;
                    // Throws NullPointerException at once when owner is null.
                    owner.getClass();
                    String firstRaw = owner.getString(firstItem, "collectionName");
                    // A missing collectionName is read as "" rather than failing.
                    String firstName = firstRaw == null ? "" : firstRaw;
                    String firstNormalized = NameNormalizer.normalizeName(firstName);
                    Boolean leftFlag = !firstNormalized.equals(NameNormalizer.normalizeName(key));
                    JsonObject secondItem = (JsonObject) second;
                    String secondRaw = owner.getString(secondItem, "collectionName");
                    String secondName = secondRaw != null ? secondRaw : empty;
                    String secondNormalized = NameNormalizer.normalizeName(secondName);
                    // The flag is false for a match, and Boolean orders false before true. A
                    // matching first item against a non-matching second compares false with true
                    // and gives -1; two matches or two misses give 0.
                    return ((Comparable) leftFlag).compareTo(Boolean.valueOf(!secondNormalized.equals(NameNormalizer.normalizeName(key))));
                }
            default:
                {
                    JsonObject firstItem = (JsonObject) first;
                    owner.getClass();
                    String firstRaw = owner.getString(firstItem, "collectionName");
                    String firstName = firstRaw == null ? "" : firstRaw;
                    Boolean leftFlag = !NameNormalizer.normalizeTitle(firstName).equals(key);
                    JsonObject secondItem = (JsonObject) second;
                    String secondRaw = owner.getString(secondItem, "collectionName");
                    String secondName = secondRaw != null ? secondRaw : empty;
                    return ((Comparable) leftFlag).compareTo(Boolean.valueOf(!NameNormalizer.normalizeTitle(secondName).equals(key)));
                }
        }
    }
}
