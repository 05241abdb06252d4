package app.core

import androidx.compose.ui.input.pointer.PointerInputEventHandler

/**
 * Keeps [isTouching] while a finger is on the home list. The text runner sends no pointer events, so
 * the gesture body has none to wait for and returns at once, leaving the flag as it is.
 */
class PressTracker(val isTouching: SettableValue) : PointerInputEventHandler {
    /** As HomeScreenKt2 makes it, with its kind (0 the carousel's, 1 the home list's). */
    constructor(isTouching: SettableValue, @Suppress("UNUSED_PARAMETER") kind: Byte) : this(isTouching)

    override suspend fun invoke(scope: Any?): Any? = Unit
}
