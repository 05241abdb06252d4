/*
 * Immutable snapshot of the playing track for a widget: id, title, artist, artwork, the playing
 * flag, whether a next item exists, and that item's artwork. EMPTY holds a null id, an empty title
 * and artist, and nothing playing. withPlaying returns a copy that differs only in playing.
 * Equality, hashing and toString cover all seven fields.
 */
package app.core;

public final class WidgetState2 {
    public static final WidgetStorage Companion = new WidgetStorage();
    /**
     * EMPTY.hasId() is false because its id is null.
     */
    public static final WidgetState2 EMPTY = new WidgetState2(null, "", "", null, false, false, null);
    public final String id;
    public final String title;
    public final String artist;
    public final String artwork;
    public final boolean playing;
    public final boolean hasNext;
    public final String nextArtwork;

    public WidgetState2(String id, String title, String artist, String artwork, boolean playing, boolean hasNext, String nextArtwork) {
        // Only title is null-checked here; the other strings may be null, though equals needs a
        // non-null artist on the receiving side.
        title.getClass();
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.artwork = artwork;
        this.playing = playing;
        this.hasNext = hasNext;
        this.nextArtwork = nextArtwork;
    }

    /**
     * Copies every field except playing, so withPlaying(EMPTY, true) gives a state equal to EMPTY
     * in every field but playing; title is checked again before building.
     */
    public static WidgetState2 withPlaying(WidgetState2 widgetState, boolean newPlaying) {
        String newId = widgetState.id;

        String newTitle = widgetState.title;
        String artist = widgetState.artist;
        String artworkUrl = widgetState.artwork;
        boolean hasNextFlag = widgetState.hasNext;
        String nextResourceId = widgetState.nextArtwork;
        newTitle.getClass();

        return new WidgetState2(newId, newTitle, artist, artworkUrl, newPlaying, hasNextFlag, nextResourceId);
    }

    public final boolean hasId() {
        return this.id != null;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof WidgetState2) {
                WidgetState2 o = (WidgetState2) other;
                // id, title, artwork and nextArtwork are compared null-safely; artist is compared
                // with equals and must be non-null on this side.
                return LayoutHelper.equalsNullSafe(this.id, o.id) &&
                    LayoutHelper.equalsNullSafe(this.title, o.title) &&
                    this.artist.equals(o.artist) &&
                    LayoutHelper.equalsNullSafe(this.artwork, o.artwork) &&
                    this.playing == o.playing &&
                    this.hasNext == o.hasNext &&
                    LayoutHelper.equalsNullSafe(this.nextArtwork, o.nextArtwork);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int idHash;
        if (this.id == null) {
            idHash = 0;
        } else {
            idHash = this.id.hashCode();
        }

        // Fields join in the order id, title, artist, artwork, playing, hasNext, nextArtwork, each
        // after multiplying by 31, with null strings adding 0.
        int titleHash = Formatter.hashString(Formatter.hashString(idHash * 31, 31, this.title), 31, this.artist);

        int artworkHash;
        if (this.artwork == null) {
            artworkHash = 0;
        } else {
            artworkHash = this.artwork.hashCode();
        }


        int playingState = Formatter.hashBoolean(Formatter.hashBoolean((titleHash + artworkHash) * 31, 31, this.playing), 31, this.hasNext);
        int hashCode;
        if (this.nextArtwork == null) {
            hashCode = 0;
        } else {
            hashCode = this.nextArtwork.hashCode();
        }
        return playingState + hashCode;
    }

    public final String toString() {
        StringBuilder sb = CanvasState.newBuilder("WidgetState(id=", this.id, ", title=", this.title, ", artist=");
        CanvasState.appendFields(sb, this.artist, ", artwork=", this.artwork, ", playing=");
        return Formatter.finish(sb.append(this.playing).append(", hasNext=").append(this.hasNext).append(", nextArtwork="),
            this.nextArtwork, ")");
    }
}
