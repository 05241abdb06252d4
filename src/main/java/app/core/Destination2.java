/*
 * Value made of a source, a key and an optional params string, with equality and hashing over all
 * three; params may be null, but source and key are dereferenced and must not be.
 */
package app.core;


public final class Destination2 {
    public final String source;
    public final String key;
    public final String params;

    public Destination2(String source, String key, String params) {
        this.source = source;
        this.key = key;
        this.params = params;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Destination2)) {
            return false;
        }
        Destination2 destination2 = (Destination2) obj;
        return this.source.equals(destination2.source) && this.key.equals(destination2.key) && LayoutHelper.equalsNullSafe(this.params, destination2.params);
    }

    @Override
    public int hashCode() {
        int hash = Formatter.mixString(this.source.hashCode() * 31, 31, this.key);
        String str = this.params;
        // Null params contributes 0, matching the null-safe comparison in equals.
        return hash + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        // The label printed is "Destination(", not the class name.
        StringBuilder builder = CanvasState.newBuilder("Destination(source=", this.source, ", key=", this.key, ", params=");
        return Formatter.finish(builder, this.params, ")");
    }
}
