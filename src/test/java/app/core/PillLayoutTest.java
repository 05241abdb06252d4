package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;

public class PillLayoutTest {
    private static void assertRect(float left, float top, float right, float bottom, Point2 rect) {
        assertEquals(left, rect.left, 0.001F);
        assertEquals(top, rect.top, 0.001F);
        assertEquals(right, rect.right, 0.001F);
        assertEquals(bottom, rect.bottom, 0.001F);
    }

    @Test
    public void pillMovesFromItsBoundsToTheQueueAndTheArtKeepsItsPlaceInThePill() {
        LayoutProvider scope = new CompositionScope(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
        SwipeAnimationState swipe = new SwipeAnimationState(scope, 0.5F, 2.0F, SwipeAnimationState.bouncySpring, SwipeAnimationState.stiffSpring);
        Map<String, Point2> bounds = new HashMap<>();
        bounds.put("pill", new Point2(100.0F, 1800.0F, 900.0F, 1900.0F));
        bounds.put("pill:art", new Point2(110.0F, 1810.0F, 190.0F, 1890.0F));
        PillLayout layout = new PillLayout(swipe, (key, table) -> bounds.get(key));
        // No layout yet: nothing to place.
        assertNull(layout.computePillState());

        LayoutTable table = new LayoutTable();
        table.attached = true;
        table.size = (1000L << 32) | 2000L;
        layout.table = table;
        // A GradientSpec2: visible = pill bounds found, endColor = the pill rect, endTint = the art rect.
        PillState closed = layout.computePillState();
        assertTrue(closed.visible);
        assertRect(100.0F, 1800.0F, 900.0F, 1900.0F, closed.endColor);
        assertRect(110.0F, 1810.0F, 190.0F, 1890.0F, closed.endTint);

        // The pill moves and the art is not measured this frame: the art keeps its offset in the pill and its size.
        bounds.put("pill", new Point2(200.0F, 1700.0F, 1000.0F, 1800.0F));
        bounds.remove("pill:art");
        assertRect(210.0F, 1710.0F, 290.0F, 1790.0F, layout.computePillState().endTint);

        // Fully open, the pill fills the queue's bounds.
        swipe.dragBy(-1.0F);
        assertRect(0.0F, 0.0F, 1000.0F, 2000.0F, layout.computePillState().endColor);
    }
}
