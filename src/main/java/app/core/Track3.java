/*
 * Holds one track's id, artwork source, label, ratio and url as immutable fields; the constructor
 * rejects a null source through getClass.
 */
package app.core;

public final class Track3 {
    public final String id;
    public final ArtworkSource source;
    public final String label;
    public final float ratio;
    public final String url;

    public Track3(String id, ArtworkSource source, String label, float ratio, String url) {
        source.getClass();
        this.id = id;
        this.source = source;
        this.label = label;
        this.ratio = ratio;
        this.url = url;
    }

}
