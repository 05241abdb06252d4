package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;

public class SwipeAnimationStateTest {
    @Test
    public void dragOpensByDeltaOverSizeAndStopsAtFullyOpen() {
        LayoutProvider scope = new CompositionScope(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
        SwipeAnimationState swipe = new SwipeAnimationState(scope, 0.5F, 2.0F, SwipeAnimationState.bouncySpring, SwipeAnimationState.stiffSpring);
        // With no size provider the size is the fraction (1), so an upward drag of 0.25 opens a quarter.
        swipe.dragBy(-0.25F);
        assertTrue(swipe.isAnimating());
        assertEquals(0.25F, swipe.getPosition(), 0.0001F);
        swipe.dragBy(-2.0F);
        assertEquals(1.0F, swipe.getPosition(), 0.0001F);
        // Dragging back down past closed stops at 0.
        swipe.dragBy(3.0F);
        assertEquals(0.0F, swipe.getPosition(), 0.0001F);
    }
}
