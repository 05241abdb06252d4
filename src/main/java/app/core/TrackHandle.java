/*
 * Pairs a track key, checked by requireNonEmpty on construction, with its metadata.
 */
package app.core;

public final class TrackHandle {
    public final String key;
    public final TrackMeta meta;

    public TrackHandle(String key, TrackMeta meta) {
        AppUtils4.requireNonEmpty(key);
        this.key = key;
        this.meta = meta;
    }
}
