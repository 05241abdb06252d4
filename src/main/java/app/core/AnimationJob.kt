/*
 * Runs one of four coroutine bodies, chosen by kind, as a suspend function that takes a
 * CoroutineScope. Each branch casts the untyped target to the type it needs, so a kind paired with
 * the wrong target fails with a ClassCastException only when the job is invoked. The expanded flag
 * means something different in each branch: the end value, the spring damping, whether to animate
 * at all, or whether to collapse the selection after copying.
 */
package app.core

import app.core.hw6
import app.core.iv6
import app.core.iw6
import app.core.kc
import app.core.kk
import app.core.t71
import app.core.zk2
import app.core.zu6
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine jobs sharing one class, selected by [kind]: 0 toggles a progress value,
 * 1 springs an offset back to rest, 2 fades in, 3 copies the selected text to the clipboard.
 */
class AnimationJob(
    val kind: Byte,
    val target: Any,
    val expanded: Boolean,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Fixes kind to 2, so the fade branch receives this Animatable as its target.
     */
    constructor(expanded: Boolean, animatable: Animatable<Float, AnimationVector1D>) : this(2, animatable, expanded)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> {
                val toggle = target as ToggleState
                // Expanded drives progress to 1, collapsed drives it to 0.
                val targetValue = if (expanded) 1f else 0f
                val spec = if (toggle.emphasized) {
                    Motion.spec(0.3f, 1f, null)
                } else {
                    Motion.spec(0.5f, 0.78f, null)
                }
                toggle.progress.animateTo(targetValue, spec)
            }
            1 -> {
                val drag = target as DragState
                // The first spring argument is the damping ratio, so a collapsed job springs back
                // with a bounce at 0.45, while an expanded job is critically damped at 1. Both use
                // a stiffness of 620.
                drag.offset.animateTo(0f, spring(if (!expanded) 0.45f else 1f, 620f))
            }
            2 -> {
                // When expanded is false nothing is animated, so this kind never fades out.
                if (expanded) {
                    (target as Animatable<Float, AnimationVector1D>).animateTo(1f, tween(90))
                }
            }
            else -> {
                val selectionManager = target as zu6
                var copied: kk? = null
                // If this check on the range holds, copied stays null and the clipboard step below
                // is skipped entirely.
                if (!hw6.c(selectionManager.l().b)) {
                    copied = iv6.c(selectionManager.l())
                    if (expanded) {
                        // Collapse the selection to its end after copying.
                        val end = hw6.e(selectionManager.l().b)
                        val newValue = zu6.b(selectionManager.l().a_3, iw6.a(end, end))
                        selectionManager.c.invoke(newValue)
                        selectionManager.r(zk2.None)
                    }
                }
                // The clipboard is written only when text was taken and the manager's g is
                // non-null.
                if (copied != null) {
                    val clipboard = selectionManager.g
                    if (clipboard != null) {
                        val entry = t71.Q(copied)
                        (clipboard as kc).a.a().setPrimaryClip(entry.a)
                    }
                }
            }
        }
    }
}
