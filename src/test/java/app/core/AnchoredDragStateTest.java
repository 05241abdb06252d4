package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AnchoredDragStateTest {
    @Test
    public void aNewTargetLiesOneTabOnInItsDirectionAndTheStateIsNotSettledUntilThere() {
        AnchoredDragState state = new AnchoredDragState(AnchorEnum.Listen);
        assertTrue(state.isSettled());
        assertEquals(0.0F, state.distanceTo(AnchorEnum.Listen), 0.0001F);
        // An anchor with no known offset reports 2, past the reach threshold.
        assertEquals(2.0F, state.distanceTo(AnchorEnum.Library), 0.0001F);
        assertFalse(state.isAnchorReachable(AnchorEnum.Library));

        // Library comes after Listen, so its target is one unit forward.
        assertEquals(1.0F, state.computeOffsetFor(AnchorEnum.Library), 0.0001F);
        assertEquals(1.0F, state.distanceTo(AnchorEnum.Library), 0.0001F);
        assertFalse(state.isSettled());

        // Going back to Listen (earlier) reuses its stored offset 0.
        assertEquals(0.0F, state.computeOffsetFor(AnchorEnum.Listen), 0.0001F);
        assertTrue(state.isSettled());
    }
}
