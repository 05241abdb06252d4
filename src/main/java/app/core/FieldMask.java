/*
 * Value wrapper around a HashSet whose equality, hash and text all come from the set, so two masks
 * with the same members are equal. EMPTY is one shared instance over its own set.
 */
package app.core;

import java.util.HashSet;

public final class FieldMask {
    public static final FieldMask EMPTY = new FieldMask(new HashSet());
    public final HashSet mask;

    public FieldMask(HashSet hashSet) {
        this.mask = hashSet;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || FieldMask.class != obj.getClass()) {
            return false;
        }
        return this.mask.equals(((FieldMask) obj).mask);
    }

    @Override
    public final int hashCode() {
        return this.mask.hashCode();
    }

    @Override
    public final String toString() {
        return "FieldMask{mask=" + this.mask.toString() + "}";
    }
}
