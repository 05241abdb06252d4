/*
 * Value pair of a required browse id and an optional params string, compared and hashed field by
 * field.
 */
package app.core;

public final class Destination implements DestinationRaw {
    public final String browseId;
    public final String apiVersion;

    public Destination(String str, String str2) {
        this.browseId = str;
        this.apiVersion = str2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Destination)) {
            return false;
        }
        Destination destination = (Destination) obj;
        // browseId is dereferenced directly, so it must be non-null; apiVersion may be null and is
        // compared null-safely.
        return this.browseId.equals(destination.browseId) && LayoutHelper.equalsNullSafe(this.apiVersion, destination.apiVersion);
    }

    public final int hashCode() {
        int hashCode = this.browseId.hashCode() * 31;
        String str = this.apiVersion;
        // A null apiVersion adds 0, so ("home", null) hashes to "home".hashCode() * 31.
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        return MessageFormat2.format("Destination(browseId=", this.browseId, ", params=", this.apiVersion, ")");
    }
}
