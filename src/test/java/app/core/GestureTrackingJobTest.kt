package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The arc dial's gesture (gestureTrackingJob), played as a drag across a 1000 by 100 px area. */
@RunWith(RobolectricTestRunner::class)
class GestureTrackingJobTest {
    private class Box<T>(override var value: T) : MutableState<T>

    private fun dragDial(from: Float, to: Float): Pair<List<Boolean>, List<Long>> {
        val area = PointerScope(1000, 100)
        val dragging = mutableListOf<Boolean>()
        val seeks = mutableListOf<Long>()
        val angle = Box<Float?>(null)
        CoroutineScope(Dispatchers.Unconfined).launch {
            area.awaitPointerEventScope {
                gestureTrackingJob(
                    60_000L, SpringAnimator(0f, SpringConfig.STANDARD, 0.001f), AnimatedFloat(0.2f),
                    HapticFeedbackHelper(null) { false }, TimedAnimation(), AnimatedFloat(0f),
                    Box<(Boolean) -> Unit> { dragging += it }, angle, Box<(Long) -> Unit> { seeks += it },
                )
            }
        }
        assertTrue(area.dragHorizontally(from, to))
        assertNull(angle.value)
        return dragging to seeks
    }

    @Test
    fun aDragAlongTheArcSeeksToWhereItEnds() {
        val (dragging, seeks) = dragDial(0.43f, 0.57f)
        assertEquals(listOf(true, false), dragging)
        // Released at (570, 50), 70 px right of and 40 px above the centre (500, 90): 83.5% along the arc.
        val expected = ((1f - kotlin.math.atan2(40f, 70f) / Math.PI.toFloat()) * 60_000L).toLong()
        assertEquals(listOf(expected), seeks)
    }

    @Test
    fun aDragThatStartsOffTheArcIsLeftAlone() {
        val (dragging, seeks) = dragDial(0.1f, 0.3f)
        assertEquals(emptyList<Boolean>(), dragging)
        assertEquals(emptyList<Long>(), seeks)
    }
}
