package app.core

import androidx.compose.ui.input.pointer.PointerInputEventHandler

/**
 * The Discover page's taps (HomeScreen's pointer input): while typing ([active]), a tap on the page outside the search
 * field ends typing: the keyboard goes away and, when the field is empty, it goes back to the submitted query.
 */
class DismissPointerHandler(
    private val active: ObservableValue,
    private val pageBounds: Array<BoundsRef?>,
    private val fieldBounds: Array<BoundsRef?>,
    private val queryEmpty: ObservableValue,
    private val keyboard: Nav2?,
    private val submittedQuery: SettableValue,
    private val queryInput: SettableValue,
) : PointerInputEventHandler {
    override suspend fun invoke(scope: Any?): Any? {
        (scope as PointerScope).detectTaps { x, y -> tap(x, y) }
        return Unit
    }

    private fun tap(x: Float, y: Float) {
        if (active.value != true || pageBounds[0]?.contains(x, y) == false || fieldBounds[0]?.contains(x, y) == true) return
        Nav2.dismiss(keyboard)
        if (queryEmpty.value == true) queryInput.value = submittedQuery.value ?: ""
    }
}
