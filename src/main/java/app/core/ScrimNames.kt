package app.core

// The pieces of the edge scrim (MiscHelpers.drawLoadingIndicator) written from its calls: which edge it sits at, its
// restart block, and the callbacks its blurred layers are drawn with.

/** The edge a scrim sits at. */
enum class Placement { Top, Bottom }

/** The scrim's restart block: it composes the scrim again with the same arguments (both exits, kinds 0 and 1). */
class RecomposeLoadingIndicator(
    private val placement: Placement,
    private val height: Float,
    private val modifier: Modifier2?,
    private val changed: Int,
    private val defaults: Int,
    @Suppress("unused") private val kind: Byte,
) : EffectFunction<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any {
        MiscHelpers.drawLoadingIndicator(placement, height, modifier, composer as UiComposer, VoiceFilter.updateChangedFlags(this.changed or 1), defaults)
        return Unit
    }
}

/** Kind 10: keeps a placed scrim's top (in the root) and height in [bounds], which its layers' mask is laid over. */
class FloatArrayCallback(private val bounds: FloatArray, @Suppress("unused") private val kind: Byte) : UnaryFunction {
    override fun invoke(coordinates: Any?): Any {
        val layout = coordinates as LayoutTable
        bounds[0] = Float.fromBits((layout.toRootOffset(0L) and 0xffffffffL).toInt())
        bounds[1] = (layout.size and 0xffffffffL).toInt().toFloat()
        return Unit
    }
}

/** Kind 10: a blurred layer's radius in px, from its radius in dp at the screen's density. */
class SpacingHandler(private val density: PixelConverter, private val radius: Float, @Suppress("unused") private val kind: Byte) : UnaryFunction {
    override fun invoke(scope: Any?): Any = density.dpToPx(radius)
}

/**
 * Kind 11: a blurred layer's mask, the vertical gradient of its [mask] stops laid over the scrim's bounds as [bounds]
 * last kept them (top and height).
 */
class PositionHandler(private val bounds: FloatArray, private val mask: Array<AccountTarget>, @Suppress("unused") private val kind: Byte) : BinaryFunction {
    override fun invoke(scope: Any?, size: Any?): Any =
        BrushFactory.linearGradient(mask, bounds[0], bounds[0] + bounds[1], 0)
}
