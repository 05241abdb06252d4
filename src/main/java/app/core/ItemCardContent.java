package app.core;

/** The share card of one track (saved under the track's title). */
public final class ItemCardContent extends ShareCardContent {
    public final Track item;

    public ItemCardContent(Track item) {
        this.item = item;
    }
}
