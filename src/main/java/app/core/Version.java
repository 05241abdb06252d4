/*
 * Version made of integer parts plus a display label. Ordering compares parts only, numerically,
 * with missing trailing parts read as 0. equals and hashCode use both the parts list and the
 * label, and toString returns the label. So [1, 2] and [1, 2, 0] compare as 0 yet are not equal.
 */
package app.core;

import java.util.List;

public final class Version implements Comparable {
    public static final VersionFactory Companion = new VersionFactory();
    public final List parts;
    public final String label;

    public Version(List list, String str) {
        this.parts = list;
        this.label = str;
    }

    /**
     * Walks to the longer length, and the first unequal part decides; e.g. [1, 2] against [1, 10]
     * differs at index 1, and 2 < 10 gives a negative result. Each part is cast, so parts must be
     * Integers.
     */
    public final int compareVersion(Version version) {
        version.getClass();
        List parts = this.parts;
        int size = parts.size();
        List otherParts = version.parts;
        int maxSize = Math.max(size, otherParts.size());
        for (int i = 0; i < maxSize; i++) {
            Integer part = (Integer) ListUtils.getOrNull(i, parts);
            int value = part != null ? part.intValue() : 0;
            Integer otherPart = (Integer) ListUtils.getOrNull(i, otherParts);
            int comparison = LayoutHelper.compareTo(value, otherPart != null ? otherPart.intValue() : 0);
            if (comparison != 0) {
                return comparison;
            }
        }
        return 0;
    }

    @Override
    public final int compareTo(Object obj) {
        return compareVersion((Version) obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Version) {
                Version version = (Version) obj;
                if (this.parts.equals(version.parts) && this.label.equals(version.label)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.label.hashCode() + (this.parts.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
