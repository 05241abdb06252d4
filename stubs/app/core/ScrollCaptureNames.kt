// Stand-in names for the pieces of Compose's scroll capture search that ScrollCaptureRegistrar reads (its semantics
// owner, candidate list and candidate, the candidates' order, the capture's scope and rects): the called members only.
package app.core

import android.graphics.Rect
import kotlinx.coroutines.CoroutineScope

/** Compose's SemanticsOwner as the search reads it: the root of the node tree it searches. */
fun interface ScrollNodeProvider {
    fun rootNode(): ComposeViewNode
}

/** Compose's MutableVector as the search fills it: the first size of elements are in use; it grows as it is added to. */
class ScrollNodeList(@JvmField var elements: Array<Any?>) {
    @JvmField
    var size = 0

    fun add(element: Any?): Boolean {
        if (size == elements.size) {
            elements = elements.copyOf(maxOf(16, size * 2))
        }
        elements[size++] = element
        return true
    }
}

/** A node that scrolls vertically: its depth among such nodes, its bounds in the window and its layout step. */
class ScrollCandidate(
    @JvmField val node: ComposeViewNode,
    @JvmField val depth: Int,
    @JvmField val bounds: IntBounds,
    @JvmField val layer: LayerNode,
)

/** The keys candidates are ordered by: kind 2 a candidate's depth, kind 3 the height of its bounds. */
class CandidateSelector(private val kind: Byte) : (Any?) -> Comparable<*>? {
    override fun invoke(candidate: Any?): Comparable<*> {
        val c = candidate as ScrollCandidate
        return if (kind.toInt() == 2) c.depth else c.bounds.bottom - c.bounds.top
    }
}

object ComparatorUtils {
    /** Kotlin's compareBy: by the first selector's value, ties broken by the next. */
    @JvmStatic
    fun compareBy(vararg selectors: (Any?) -> Comparable<*>?): ChainedComparator =
        ChainedComparator { a, b -> compareValuesBy(a, b, *selectors) }
}

object ScopeFactory {
    /** Kotlin's CoroutineScope(context). */
    @JvmStatic
    fun create(context: PlayerConfig): CoroutineScope = CoroutineScope(context)
}

/** Compose's Rect under the name the search reads a layout's bounds in its root as. */
class FloatBounds(left: Float, top: Float, right: Float, bottom: Float) : Point2(left, top, right, bottom)

object RectConversions {
    /** Compose's IntRect.toAndroidRect. */
    @JvmStatic
    fun toRect(bounds: IntBounds) = Rect(bounds.left, bounds.top, bounds.right, bounds.bottom)
}
