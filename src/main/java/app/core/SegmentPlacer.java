/*
 * Places two x35 items side by side at one height through the w35 it is invoked with, and returns
 * k87.a.
 */
package app.core;

public final class SegmentPlacer implements de2 {
    public final int baselineY;
    public final x35 segment;
    public final int startX;
    public final int gap;

    public SegmentPlacer(x35 segment, int startX, int baselineY, int depth, x35 tail, int gap) {
        this.segment = segment;
        this.startX = startX;
        this.baselineY = baselineY;
        this.depth = depth;
        this.tail = tail;
        this.gap = gap;
    }

    public final int depth;
    public final x35 tail;

    @Override
    public final Object invoke(Object obj) {
        w35 measure = (w35) obj;
        // Both items sit at baselineY minus depth, e.g. 100 - 20 = 80; with startX 10, a segment
        // a_3 of 40 and a gap of 8, the tail starts at 58.
        measure.j(this.segment, this.startX, this.baselineY - this.depth, 0.0f);
        // The tail follows the segment's width plus the gap.
        measure.j(this.tail, this.startX + this.segment.a_3 + this.gap, this.baselineY - this.depth, 0.0f);
        return k87.a;
    }
}
