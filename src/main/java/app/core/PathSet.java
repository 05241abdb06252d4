/*
 * Holds an array of paths and one outline path. The flags argument is accepted but not stored.
 */
package app.core;

import android.graphics.Path;

public final class PathSet {
    public final Path[] paths;
    public final Path outline;

    public PathSet(Path[] paths, Path outline, int flags){
        this.paths = paths;
        this.outline = outline;
    }
}
