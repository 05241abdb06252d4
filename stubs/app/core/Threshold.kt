// Stand-in for Compose's PointerInputScope, under the name the app's files give the scope gesture handlers receive:
// the area's size and touch slop, and awaitPointerEventScope, in which a handler waits for pointer events.
package app.core

import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

interface Threshold : Density {
    val size: IntSize
    val viewConfiguration: ViewConfiguration

    suspend fun <R> awaitPointerEventScope(block: suspend CollectScope.() -> R): R
}
