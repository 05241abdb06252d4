package app.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SegmentPlacerTest {
    @Test
    public void tailSitsAtTheSegmentsHeightAfterItAndTheGap() {
        x35 segment = new x35();
        segment.a_3 = 40;
        x35 tail = new x35();
        w35 scope = new w35();
        new SegmentPlacer(segment, 10, 20, 5, tail, 4).invoke(scope);
        // Both at the baseline less the depth; the tail starts after the segment's 40 px and the 4 px gap.
        assertEquals(15, scope.placements.get(0)[2]);
        assertEquals(54, scope.placements.get(1)[1]);
        assertEquals(15, scope.placements.get(1)[2]);
    }
}
