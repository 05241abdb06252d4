// Stand-in for Compose's AwaitPointerEventScope under the app's name: a gesture body waits here for the next
// pointer event of its area.
package app.core

import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

interface CollectScope : Density {
    val size: IntSize
    val viewConfiguration: ViewConfiguration
    val currentEvent: StateSnapshot

    suspend fun awaitPointerEvent(pass: MainDispatcher = MainDispatcher.Main): StateSnapshot
}
