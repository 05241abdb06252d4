// Stand-in names for the Compose runtime and foundation internals the SwitchTask kinds read (bring-into-view 2 and 5, composition locals 6, lazy layout 9, effect scopes 15, layer outlines 19, text segments 23, pages 24): values and the called members only.
package app.core

import kotlin.coroutines.Continuation
import kotlin.math.ceil
import kotlin.math.floor

/** Kind 2: the scrolling container that brings a child's bounds into view. */
class BringIntoViewHost(@JvmField val scrollNode: ScrollState2) {
    companion object {
        /** The child's bounds in the container (null when they cannot be had). */
        @JvmStatic
        fun resolveBounds(host: BringIntoViewHost, coordinator: LayoutCoordinator, source: BoundsSource): Bounds? =
            source.bounds(coordinator)
    }
}

fun interface BoundsSource {
    fun bounds(coordinator: LayoutCoordinator): Bounds?
}

object PackedSizes {
    @JvmStatic
    fun equal(first: Long, second: Long) = first == second

    /** The largest width and height (px) packed constraints allow, as ContentLayoutFunction reads them. */
    @JvmStatic
    fun width(constraints: Long): Float = Constraints.maxWidth(constraints).toFloat()

    @JvmStatic
    fun height(constraints: Long): Float = Constraints.maxHeight(constraints).toFloat()
}

/** Kinds 2 and 5: the scroll node's viewport (packed width and height; -1 until placed) and its pending requests. */
class ScrollState2 {
    @JvmField var viewportSize = -1L
    @JvmField val pendingQueue = RequestQueue()
    @JvmField var hasPending = false
    @JvmField var pendingProbe: ClickAction? = null

    fun currentViewportSize() = viewportSize

    /** How far to scroll (packed x and y floats) so that [bounds] show inside a viewport of [size]. */
    fun computeScrollOffset(bounds: Bounds, size: Long, unused: Long): Long {
        val dx = distance(bounds.left, bounds.width, (size shr 32).toInt().toFloat())
        val dy = distance(bounds.top, bounds.height, (size and 0xffffffffL).toInt().toFloat())
        return (dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xffffffffL)
    }

    /** The limits the content is measured with; the container keeps them as its result. */
    fun measure(limits: MeasureLimits, unused: Long): Any = limits

    private fun distance(leading: Float, size: Float, container: Float): Float = when {
        leading >= 0f && leading + size <= container -> 0f
        leading < 0f || size > container -> leading
        else -> leading + size - container
    }

    companion object {
        /** Whether [rect] already shows whole in the viewport (so its request is done). */
        @JvmStatic
        fun tryApply(state: ScrollState2, rect: Bounds, unused: Long, unused2: Long, mask: Int): Boolean =
            state.computeScrollOffset(rect, state.viewportSize, 0L) == 0L
    }
}

class ResultHolder {
    @JvmField var result: Any? = null
}

class MeasureLimits(@JvmField val constraints: Long)

object VectorChecks {
    @JvmStatic
    fun fail(message: String): Nothing = throw NoSuchElementException(message)
}

/** Kind 6: the composer's reader and the values a nested composition swaps. */
open class ComposerCore {
    @JvmField val changes = ReaderState()
    @JvmField var localMap: LocalValueMap? = null
    @JvmField var groupBits: IntArray? = null
    @JvmField var pending: PendingGroup? = null

    /** Composes the content in place; the stand-in holds none. */
    open fun compose(content: Any?, parent: Any?) {}
}

class ReaderState {
    @JvmField var current: ComposeTarget? = null
    @JvmField var flag = false
}

class ComposeTarget

class LocalValueMap

class PendingGroup

/** The marker of a constructor with defaults (kotlin.jvm.internal.DefaultConstructorMarker). */
class ExtraArgs

/** Kind 9: the lazy list's item layout over its nearest window of indices. */
class ItemLayoutScope

class FrameRange(@JvmField val window: IndexInterval, @JvmField val content: ComponentScope)

class ItemLayoutProvider(
    @JvmField val state: ListScrollState,
    @JvmField val content: ComponentScope,
    @JvmField val scope: ItemLayoutScope,
    @JvmField val range: FrameRange,
)

/** Kind 15: an effect block, the node's cache of scopes by key, and the keys. */
fun interface Effect2 {
    fun invoke(scope: EffectScope, key: Key)
}

open class Key

class ObjectSlots {
    private val slots = HashMap<Any?, Any?>()
    fun get(key: Any?): Any? = slots[key]
    fun put(key: Any?, value: Any?) {
        slots[key] = value
    }
}

object SlotDefaults {
    @JvmField val EMPTY = LongArray(0)

    /** The empty set a snapshot flow's read observer (TaggedFunction3 kind 23) names before it makes its own. */
    @JvmField val DEFAULT = LongSlots()
}

/** Kind 19: the layer scope a graphics-layer block writes, and the coordinator that keeps its outline (the
 * name for the layout step; NodeCoordinator is one, and BlockGraphicsLayerModifier reads its shape and clip).
 * As Compose's NodeCoordinator (ModifierLayoutCoordinator extends it): the layout node it belongs to (owner), the step
 * it wraps (current), its measured size, constraints and result, and where it was placed; it is the scope its
 * modifier measures in and the measurable its outer step measures. The UI runtime measures, places and draws
 * nothing, so a step answers what its inner step does, and its result places no child. */
open class LayoutCoordinator : LayerNode, MeasureScope, Measurable, PlacedElement {
    constructor() : super()

    constructor(owner: ComposeViewNode) : super() {
        this.owner = owner
    }

    @JvmField var owner: ComposeViewNode? = null
    @JvmField var current: LayoutCoordinator? = null
    @JvmField var measuredSize = 0L
    @JvmField var position = 0L
    @JvmField var zIndex = 0f
    @JvmField var measurementConstraints = 0L
    @JvmField var placingForAlignment = false
    @JvmField var shallowPlacing = false
    private var measureResult: LayoutHost? = null

    fun setMeasurementConstraints(constraints: Long) {
        measurementConstraints = constraints
    }

    fun setMeasureResult(result: LayoutHost) {
        measureResult = result
        measuredSize = (result.width.toLong() shl 32) or (result.height.toLong() and 0xffffffffL)
    }

    fun getMeasureResult(): LayoutHost = measureResult ?: layout(0, 0, emptyMap<Any, Any>(), null)

    open fun onMeasured() {}

    open fun onPlaced() {}

    /** The modifier node this step lays out (Compose's tail); none for a step of no modifier. */
    open fun getModifierElement(): ModifierNode? = null

    open fun remeasure(constraints: Long): PlacedElement {
        setMeasurementConstraints(constraints)
        val inner = current?.measure(constraints)
        setMeasureResult(layout(inner?.width ?: 0, inner?.height ?: 0, emptyMap<Any, Any>(), null))
        onMeasured()
        return this
    }

    open fun minIntrinsicWidth(height: Int): Int = current?.minIntrinsicWidth(height) ?: 0
    open fun maxIntrinsicWidth(height: Int): Int = current?.maxIntrinsicWidth(height) ?: 0
    open fun minIntrinsicHeight(width: Int): Int = current?.minIntrinsicHeight(width) ?: 0
    open fun maxIntrinsicHeight(width: Int): Int = current?.maxIntrinsicHeight(width) ?: 0

    /** An alignment line's position in this step (Integer.MIN_VALUE when it has none): its result's. */
    open fun alignmentLineOf(line: AlignmentLine): Int = AlignmentCalculator.calculate(this, line)

    open fun ensureDrawDelegate() {}

    open fun getDrawDelegate(): DrawDelegateBase? = null

    open fun drawContent(canvas: DrawScope2, layer: NavigateAction?) {
        current?.draw(canvas, layer)
    }

    fun draw(canvas: DrawScope2, layer: NavigateAction?) = drawContent(canvas, layer)

    fun placeSelf(position: Long, zIndex: Float, layerBlock: UnaryFunction?, layer: NavigateAction?) {
        this.position = position
        this.zIndex = zIndex
    }

    open fun placeWithPaint(position: Long, zIndex: Float, layerBlock: UnaryFunction?) = placeSelf(position, zIndex, layerBlock, null)

    open fun placeWithLayer(position: Long, zIndex: Float, layer: NavigateAction?) = placeSelf(position, zIndex, null, layer)

    override fun layout(width: Int, height: Int, alignmentLines: Map<*, *>?, placementBlock: Any?): LayoutHost =
        object : LayoutHost {
            override fun getWidth() = width
            override fun getHeight() = height
            override fun getAlignmentLines(): Map<*, *> = alignmentLines ?: emptyMap<Any, Any>()
            override fun measure() {}
        }

    override fun measure(constraints: Long): PlacedItem {
        remeasure(constraints)
        return PlacedItem().also {
            it.width = (measuredSize shr 32).toInt()
            it.height = measuredSize.toInt()
        }
    }

    override fun getParentData(): Any? = null
    override fun minWidth(height: Int) = minIntrinsicWidth(height)
    override fun maxWidth(height: Int) = maxIntrinsicWidth(height)
    override fun minHeight(width: Int) = minIntrinsicHeight(width)
    override fun maxHeight(width: Int) = maxIntrinsicHeight(width)
    override fun getLayoutDirection(): DrawState = owner?.layoutDirection ?: DrawState.Ltr
    override fun isRtl() = getLayoutDirection() == DrawState.Rtl
    override fun density(): Float = owner?.density?.density() ?: 1f
    override fun fontScale(): Float = owner?.density?.fontScale() ?: 1f

    @JvmField var lastShape: ShapeSpec? = null
    @JvmField var lastClip = false
    @JvmField var outlineBounds: Bounds? = null
    @JvmField var roundedBounds: Bounds? = null
    @JvmField var layerReady = false
    @JvmField val layoutNode = LayerNode()

    companion object {
        @JvmField val layerScope = LayerScope()
    }
}

class LayerScope {
    @JvmField var shape: ShapeSpec = object : ShapeSpec {}
    @JvmField var clip = false
    @JvmField var size = 0L
    @JvmField var density = DensitySpec(1f)
    @JvmField var layoutDirection: Any? = null
    @JvmField var outline: OutlineInfo? = null
}

class DensitySpec(@JvmField val density: Float)

/** A shape's outline: its bounds. */
class OutlineInfo(val bounds: Bounds?)

class IntBounds(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int)

object RectRounding {
    @JvmStatic
    fun roundOut(rect: Bounds) = IntBounds(
        floor(rect.left).toInt(), floor(rect.top).toInt(), ceil(rect.right).toInt(), ceil(rect.bottom).toInt())
}

/** Kind 23: a text's segments after an anchor, each of a kind with its id. */
class TextAnchor(@JvmField val index: Int)

class Segment(@JvmField val kind: Int, @JvmField val text: String?, @JvmField val id: Int?)

class SegmentResult(@JvmField val segments: List<*>, @JvmField val pending: Any?)

interface SegmentSource {
    fun segmentsAfter(id: Int?): List<*>
    fun pending(): Any?
}

object EditSegments {
    /** The buffer's segments from [start] on: one plain segment of the text that follows. */
    @JvmStatic
    fun split(buffer: EditBuffer, anchor: TextAnchor?, start: Int, unused: Any?): List<Segment> {
        val text = buffer.text.toString()
        return if (start >= text.length) emptyList() else listOf(Segment(0, text.substring(start), null))
    }
}

/** Kind 24: a page list, its loader and its entries by anchor. */
class PageListState(@JvmField val loader: PageLoading) {
    private val entries = HashMap<AnchorEnum?, ArrayList<ItemEntry>>()
    fun getItems(anchor: AnchorEnum?): ArrayList<ItemEntry> = entries.getOrPut(anchor) { ArrayList() }
}

fun interface PageLoading {
    fun isLoading(): Boolean
}

class ItemEntry(@JvmField val state: ItemFlag)

class ItemFlag {
    @JvmField val flow = kotlinx.coroutines.flow.MutableStateFlow(false)
}

/** An IntRange as a range state's value (IndexRange is one). */
interface IndexInterval
