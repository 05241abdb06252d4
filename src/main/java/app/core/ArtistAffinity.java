/*
 * Immutable value holding a name, a float score and an int count, with equality, hashing and a
 * labelled text form built from all three fields.
 */
package app.core;

public final class ArtistAffinity {
    public final String name;
    public final float activePosition;
    public final int verticalMargin;

    public ArtistAffinity(String str, float f, int i) {
        // Throws NullPointerException at once on a null name; hashCode calls name.hashCode() and
        // so needs a non-null name.
        str.getClass();
        this.name = str;
        this.activePosition = f;
        this.verticalMargin = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArtistAffinity)) {
            return false;
        }
        ArtistAffinity artistAffinity = (ArtistAffinity) obj;
        // Float.compare is used instead of ==, so two NaN scores count as equal, while 0.0 and
        // -0.0 count as different.
        return LayoutHelper.equalsNullSafe(this.name, artistAffinity.name) && Float.compare(this.activePosition, artistAffinity.activePosition) == 0 && this.verticalMargin == artistAffinity.verticalMargin;
    }

    public final int hashCode() {
        return Integer.hashCode(this.verticalMargin) + CanvasState.combine(this.activePosition, this.name.hashCode() * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ArtistAffinity(name=");
        sb.append(this.name);
        sb.append(", score=");
        sb.append(this.activePosition);
        sb.append(", totalPlays=");
        // The int field is printed under the label totalPlays, and the float under score.
        return StringFormat.appendInt(this.verticalMargin, ")", sb);
    }
}
