/*
 * Value type of three nullable strings. equals compares each field with a null-safe check.
 * hashCode combines them as ((key*31)+params)*31+playlistItemId, counting a null field as 0.
 */
package app.core;

public final class PlayContext {
    public final String key;
    public final String params;
    public final String playlistItemId;
    public PlayContext(String key, String params, String playlistItemId) { this.key = key; this.params = params; this.playlistItemId = playlistItemId; }

    /**
     * The same reference is equal at once; otherwise the first field that differs returns false,
     * and a non-PlayContext returns false.
     */
    @Override public final boolean equals(Object o) { if (this != o) { if (!(o instanceof PlayContext)) return false; PlayContext that = (PlayContext) o; if (!LayoutHelper.equalsNullSafe(this.key, that.key)) return false; if (!LayoutHelper.equalsNullSafe(this.params, that.params)) return false; if (!LayoutHelper.equalsNullSafe(this.playlistItemId, that.playlistItemId)) return false; } return true; }
    /**
     * Example: key and params null and playlistItemId hash 7 gives (0*31+0)*31+7 = 7.
     */
    @Override public final int hashCode() { int hash = (this.key == null ? 0 : this.key.hashCode()) * 31; return (((hash + (this.params == null ? 0 : this.params.hashCode())) * 31) + (this.playlistItemId != null ? this.playlistItemId.hashCode() : 0)); }
    @Override public final String toString() { return Formatter.finish(CanvasState.newBuilder("PlayContext(key=", this.key, ", params=", this.params, ", playlistItemId="), this.playlistItemId, ")"); }
}
