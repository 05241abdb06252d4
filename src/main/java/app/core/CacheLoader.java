package app.core;

import androidx.media3.common.util.BitmapLoader;

/**
 * Loads artwork bitmaps for a controller through a data loader.
 */
public final class CacheLoader {
    public final BitmapLoader loader;

    public CacheLoader(BitmapLoader loader) {
        this.loader = loader;
    }
}
