package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * A pressable surface's state as FlingSuspendLambda follows a press: the pointer's place across it (0..1 each way),
 * whether it is held, how far it is pressed in (0 at rest, 1 held), its tilt along the drag, and the settle pulse a
 * release leaves (1 falling back to 0); each animation runs in scope under its own job.
 */
@Suppress("UNCHECKED_CAST")
class PressTiltState(val scope: CoroutineScope) : ToneFadeHost(Animatable2(0f), OffsetAnimatable(Offset.Zero)) {
    val pointerPosition = StateFactory.mutableStateOf(Offset(0.5f, 0.5f)) as MutableState<Offset>
    val isPressed = StateFactory.mutableStateOf(false) as MutableState<Boolean>
    val pressAmount get() = fadeIn
    val tilt get() = fadeOut
    val settle = Animatable2(0f)
    var pressJob: Job? = null
    var tiltJob: Job? = null
    var settleJob: Job? = null

    suspend fun animatePress() {
        ToneFadeJob(this, 0).run()
    }

    suspend fun animateRelease(skipAnimation: Boolean) {
        if (skipAnimation) pressAmount.snapTo(0f) else pressAmount.animateTo(0f)
    }

    suspend fun animateSettle() {
        settle.snapTo(1f)
        settle.animateTo(0f)
    }
}
