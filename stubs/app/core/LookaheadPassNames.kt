// Stand-in names for the pieces of Compose's layout node measure passes that IntrinsicMeasureNode (an inner
// coordinator's lookahead delegate) reads: the delegate's base, a node's layout delegate and lookahead pass with its
// alignment lines, and the node's intrinsics policy (MeasureNodeBase, the delegate's base, is beside it). The UI runtime stand-in places nothing, so laying out children
// only marks their alignment lines computed, and a measured layout's placement places nothing.
package app.core

/** Compose's LayoutNode.LayoutState, as far as a lookahead pass asks it. */
enum class LayoutMode { Measuring, LookaheadMeasuring, LayingOut, LookaheadLayingOut, Idle }

/** Compose's Placeable under the name a lookahead delegate's measure answers. */
open class PlaceableItem : PlacedItem()

/**
 * Compose's LayoutNodeAlignmentLines as a lookahead pass keeps them: whether the parent read them while measuring or
 * while laying out, whether they are to be computed again, and their last computed positions.
 */
class LookaheadState {
    @JvmField var usedDuringMeasure = false
    @JvmField var usedDuringLayout = false
    @JvmField var dirty = true
    @JvmField val values: MutableMap<AlignmentLine, Int> = HashMap()
}

/** Compose's LookaheadDelegate as its coordinator holds it: whether its children are placed only to read alignment lines. */
class NodeWrapper {
    @JvmField var placingForAlignment = false
}

/** A lookahead delegate's cached alignment line positions (Compose's cachedAlignmentLinesMap). */
class AlignmentCache {
    @JvmField val positions: MutableMap<AlignmentLine, Int> = HashMap()

    fun put(position: Int, line: AlignmentLine) {
        positions[line] = position
    }
}

/** Compose's LayoutNodeLayoutDelegate: the node's layout state, its pending measure and layout, and its lookahead pass. */
class LayoutDelegateState(node: ComposeViewNode) {
    @JvmField var layoutState = LayoutMode.Idle
    @JvmField var measurePending = false
    @JvmField var layoutPending = false
    @JvmField val lookaheadPass = LayoutDirtyState(this, node)
}

/**
 * Compose's LookaheadPassDelegate: the node as its parent measures it in the lookahead pass (by its inner coordinator's
 * lookahead delegate), how the parent uses it, its alignment lines and whether its children are being laid out.
 */
class LayoutDirtyState(@JvmField val delegate: LayoutDelegateState, private val node: ComposeViewNode) : Measurable {
    @JvmField var usage: NodeState? = null
    @JvmField var layingOut = false
    @JvmField val lookaheadState = LookaheadState()

    fun innerCoordinator(): LayerNode = node.nodes.innerLayer

    /** Lays the children out so the alignment lines are known: nothing is placed here, so they are only marked computed. */
    fun layoutChildren() {
        layingOut = true
        lookaheadState.dirty = false
        delegate.layoutPending = false
        layingOut = false
    }

    /** The node left the tree: its alignment lines are to be computed again. */
    fun onDetached() {
        lookaheadState.values.clear()
        lookaheadState.dirty = true
    }

    override fun measure(constraints: Long): PlacedItem {
        delegate.layoutState = LayoutMode.LookaheadMeasuring
        try {
            return IntrinsicMeasureNode(node.nodes.innerLayer).measure(constraints)
        } finally {
            delegate.layoutState = LayoutMode.Idle
        }
    }

    /** Parent data is read off layout modifiers, which this runtime keeps only as modifiers: none. */
    override fun getParentData(): Any? = null

    override fun minWidth(height: Int) = node.intrinsics().policy().minWidth(node.nodes.innerLayer, node.childMeasurables(), height)

    override fun maxWidth(height: Int) = node.intrinsics().policy().maxWidth(node.nodes.innerLayer, node.childMeasurables(), height)

    override fun minHeight(width: Int) = node.intrinsics().policy().minHeight(node.nodes.innerLayer, node.childMeasurables(), width)

    override fun maxHeight(width: Int) = node.intrinsics().policy().maxHeight(node.nodes.innerLayer, node.childMeasurables(), width)
}

/** Compose's IntrinsicsPolicy: the intrinsic sizes of [owner], answered by its measure policy. */
class Coordinator(@JvmField val owner: ComposeViewNode) {
    fun policy() = Measurer(owner.measurePolicy)
}

/**
 * A measure policy's intrinsic half (IntrinsicMeasurePolicy) as the intrinsics policy asks it, in a coordinator's
 * scope; a policy without one answers none (as Compose's error policy).
 */
class Measurer(private val policy: MeasurePolicy) {
    private fun intrinsics() = policy as? IntrinsicMeasurePolicy
        ?: throw IllegalStateException("Undefined intrinsics block and it is required")

    /** The coordinator as an intrinsic measure scope: its layout node's direction and density. */
    private fun scopeOf(scope: LayerNode): LayoutDirectional = scope as? LayoutDirectional ?: object : LayoutDirectional {
        override fun density() = (scope as? PixelConverter)?.density() ?: 1.0f

        override fun fontScale() = (scope as? PixelConverter)?.fontScale() ?: 1.0f

        override fun getLayoutDirection() = scope.layoutNode?.layoutDirection ?: DrawState.Ltr

        override fun isRtl() = getLayoutDirection() == DrawState.Rtl
    }

    fun minWidth(scope: LayerNode, measurables: List<*>, height: Int) =
        intrinsics().minIntrinsicWidth(scopeOf(scope), measurables, height)

    fun maxWidth(scope: LayerNode, measurables: List<*>, height: Int) =
        intrinsics().maxIntrinsicWidth(scopeOf(scope), measurables, height)

    fun minHeight(scope: LayerNode, measurables: List<*>, width: Int) =
        intrinsics().minIntrinsicHeight(scopeOf(scope), measurables, width)

    fun maxHeight(scope: LayerNode, measurables: List<*>, width: Int) =
        intrinsics().maxIntrinsicHeight(scopeOf(scope), measurables, width)
}
