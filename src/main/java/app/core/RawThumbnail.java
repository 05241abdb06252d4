/*
 * Holds one thumbnail's address and pixel size as a value. Equality compares all three fields, and
 * the hash combines the same three.
 */
package app.core;

/**
 * One thumbnail the music API lists for an item: its address and size in pixels.
 */
public final class RawThumbnail {
    public final String url;
    public final int width;
    public final int height;

    public RawThumbnail(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RawThumbnail)) {
            return false;
        }
        RawThumbnail thumbnail = (RawThumbnail) other;
        return url.equals(thumbnail.url) && width == thumbnail.width && height == thumbnail.height;
    }

    @Override
    public int hashCode() {
        // Folds url, width and height with the multiplier 31, so equal thumbnails hash alike and
        // 100×50 hashes apart from 50×100.
        return (url.hashCode() * 31 + width) * 31 + height;
    }

    @Override
    public String toString() {
        return "RawThumbnail(url=" + url + ", width=" + width + ", height=" + height + ")";
    }
}
