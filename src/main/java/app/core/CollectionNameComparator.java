package app.core;

import java.util.Comparator;

/**
 * Orders JsonObject items so those whose "collectionName" equals the key come first. The mode
 * selects how names are compared.
 */
public final class CollectionNameComparator implements Comparator {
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
        // Each item maps to "does not match", and Boolean orders false before true, so a match
        // sorts first. Key "Abbey Road" against names "Abbey Road" and "Help" returns -1. Two
        // matches or two non-matches tie at 0.
        switch (mode) {
            case 0:
                {
                    JsonObject firstItem = (JsonObject) first;
                    NameNormalizer normalizer = ArtworkFetcher.getCompanion();
                    // getClass() throws NullPointerException if owner is null.
                    owner.getClass();
                    String firstRaw = ArtworkFetcher.getString(firstItem, "collectionName");
                    // A missing collection name is compared as the empty string.
                    String firstName = firstRaw == null ? "" : firstRaw;
                    normalizer.getClass();
                    String firstNormalized = NameNormalizer.normalize(firstName);
                    ArtworkFetcher.getCompanion().getClass();
                    // Both the item name and the key are normalized here, so a raw key works.
                    Boolean leftFlag = !firstNormalized.equals(NameNormalizer.normalize(key));
                    JsonObject secondItem = (JsonObject) second;
                    NameNormalizer normalizer2 = ArtworkFetcher.getCompanion();
                    String secondRaw = ArtworkFetcher.getString(secondItem, "collectionName");
                    String secondName = secondRaw != null ? secondRaw : empty;
                    normalizer2.getClass();
                    String secondNormalized = NameNormalizer.normalize(secondName);
                    ArtworkFetcher.getCompanion().getClass();
                    return ((Comparable) leftFlag).compareTo(Boolean.valueOf(!secondNormalized.equals(NameNormalizer.normalize(key))));
                }
            default:
                {
                    JsonObject firstItem = (JsonObject) first;
                    NameNormalizer normalizer = ArtworkFetcher.getCompanion();
                    owner.getClass();
                    String firstRaw = ArtworkFetcher.getString(firstItem, "collectionName");
                    String firstName = firstRaw == null ? "" : firstRaw;
                    normalizer.getClass();
                    // Only the item name is simplified here. The key is used as given, so it must
                    // already be in simplified form.
                    Boolean leftFlag = !NameNormalizer.simplify(firstName).equals(key);
                    JsonObject secondItem = (JsonObject) second;
                    NameNormalizer normalizer2 = ArtworkFetcher.getCompanion();
                    String secondRaw = ArtworkFetcher.getString(secondItem, "collectionName");
                    String secondName = secondRaw != null ? secondRaw : empty;
                    normalizer2.getClass();
                    return ((Comparable) leftFlag).compareTo(Boolean.valueOf(!NameNormalizer.simplify(secondName).equals(key)));
                }
        }
    }
}
