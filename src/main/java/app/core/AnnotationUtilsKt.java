/*
 * Clips annotation ranges to a window of text. filterAnnotations walks the Range list of a
 * TextAnnotation and, if a condition is given, keeps only items it accepts. It then uses
 * rangesOverlap to decide which ranges touch the window and shifts those into window-relative
 * offsets.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public abstract class AnnotationUtilsKt {
    public static final TextAnnotation EMPTY_TEXT = new TextAnnotation("");

    // Ranges intersect, or one of them is empty and both start at the same offset.
    public static final boolean rangesOverlap(int start, int end, int otherStart, int otherEnd) {
        // Disjoint or merely touching ranges land here. For example, (2,5) against (5,8) gives
        // false, while the empty (3,3) against (3,6) gives true.
        if (start >= otherEnd || otherStart >= end) {
            return (start == end || otherStart == otherEnd) && start == otherStart;
        }
        return true;
    }

    public static final List filterAnnotations(TextAnnotation text, int start, int end, MultiParser condition) {
        // An empty window, or text with no ranges, yields null rather than an empty list.
        if (start == end) {
            return null;
        }
        List ranges = text.items;
        if (ranges == null) {
            return null;
        }
        // A window covering the whole text needs no clipping. With no condition the original list
        // object comes back; otherwise a filtered copy with the original offsets is returned.
        if (start == 0 && end >= text.text.length()) {
            if (condition == null) return ranges;
            ArrayList filtered = new ArrayList(ranges.size());
            int size = ranges.size();
            for (int i = 0; i < size; i++) {
                Object element = ranges.get(i);
                Range range = (Range) element;
                if (((Boolean) condition.invoke(range.item)).booleanValue()) {
                    filtered.add(element);
                }
            }
            return filtered;
        }
        ArrayList clipped = new ArrayList(ranges.size());
        int size2 = ranges.size();
        for (int j = 0; j < size2; j++) {
            Range range = (Range) ranges.get(j);
            if (condition == null || ((Boolean) condition.invoke(range.item)).booleanValue()) {
                int b = range.start;
                int e = range.end;
                if (rangesOverlap(start, end, b, e)) {
                    String tag = range.tag;
                    Annotation value = (Annotation) range.item;
                    // Clamping and then subtracting start makes offsets window-relative. For
                    // example, range 4..10 in window 6..12 becomes 0..4.
                    int newStart = MathUtils.clampInt(range.start, start, end) - start;
                    int newEnd = MathUtils.clampInt(e, start, end) - start;
                    clipped.add(new Range(value, newStart, newEnd, tag));
                }
            }
        }
        return clipped;
    }
}
