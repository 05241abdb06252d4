package app.core;

import android.graphics.Path;

/**
 * The lettering's path cache: each part's curve drawn as android Paths, built once per curve and
 * kept for the last twelve curves used (a TaggedLruMap of kind 12, curve to PathSet). MediaTask2
 * kind 1 fills it for a range of parts.
 */
public final class FrameUpdater {
    public final TaggedLruMap cache = new TaggedLruMap(16, 0.75f, true, (byte) 12);

    /**
     * The curve's strokes as paths, one per stroke (from the point the pen was moved to, through the
     * points it draws), and all of them together as the outline.
     */
    public static PathSet buildPathSet(InterpolatedCurve curve) {
        int strokes = curve.indices.length;
        Path[] paths = new Path[strokes];
        Path outline = new Path();
        for (int s = 0; s < strokes; s++) {
            int start = curve.indices[s];
            int end = s + 1 < strokes ? curve.indices[s + 1] : curve.count;
            Path path = new Path();
            path.moveTo(curve.outputA[start], curve.outputB[start]);
            for (int i = start + 1; i < end; i++) {
                path.lineTo(curve.outputA[i], curve.outputB[i]);
            }
            paths[s] = path;
            outline.addPath(path);
        }
        return new PathSet(paths, outline, 0);
    }
}
