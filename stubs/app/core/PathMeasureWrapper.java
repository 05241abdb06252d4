package app.core;

import android.graphics.PathMeasure;

// Stand-in: a path measure as SwitchFactory kind 1 hands it out, over the platform's PathMeasure.
public final class PathMeasureWrapper {
    public final PathMeasure measure;

    public PathMeasureWrapper(PathMeasure measure) {
        this.measure = measure;
    }
}
