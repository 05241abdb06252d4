// Stand-in for androidx.compose.ui.input.pointer's event types: the app's names for them (app.core's
// CollectScope, StateSnapshot, FrameCallback, MainDispatcher, Threshold) under Compose's names.
package androidx.compose.ui.input.pointer

import androidx.compose.ui.geometry.Offset
import app.core.FrameCallback

typealias AwaitPointerEventScope = app.core.CollectScope
typealias PointerEvent = app.core.StateSnapshot
typealias PointerInputChange = app.core.FrameCallback
typealias PointerEventPass = app.core.MainDispatcher
typealias PointerInputScope = app.core.Threshold

/** The move since the previous event (none once consumed). */
fun FrameCallback.positionChange(): Offset = if (isConsumed) Offset.Zero else position - previousPosition

fun FrameCallback.changedToDown(): Boolean = !isConsumed && !previousPressed && pressed

fun FrameCallback.changedToUp(): Boolean = !isConsumed && previousPressed && !pressed
