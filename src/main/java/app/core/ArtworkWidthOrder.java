package app.core;

import java.util.Comparator;

/**
 * Orders artwork images by width, narrowest first (the order ThumbnailMapper.buildThumbnails gives
 * its lists, so ArtworkSource.urlForSize finds the smallest fitting one).
 */
public final class ArtworkWidthOrder implements Comparator<ArtworkImage> {
    @Override
    public int compare(ArtworkImage a, ArtworkImage b) {
        return Integer.compare(a.width, b.width);
    }
}
