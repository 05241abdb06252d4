// The names Header gives Compose and Kotlin pieces the tree holds under other names (its track card's are the ones
// the card's first stand-in copy used): the Empty slot marker, the default alignment, border and text colours, the
// artwork image, spacer, keyed shimmer, text align, string helpers, padding, node updater, layout direction,
// drawBehind, and the lazy item scope and composition-local map types.
package app.core


/** Compose's Composer.Empty under the name Header compares remembered slots with. */
object Companion {
    @JvmField val Empty: EmptyMarker = EmptyValues.a
}

/** Compose's Alignment default (TopStart) the card's artwork names and does not use. */
object Gravity {
    @JvmField val DEFAULT: Gravity = this
}

/** Color.copy(alpha) for a border colour. */
object BorderStyles {
    @JvmStatic fun of(alpha: Float, color: Long): Long = ColorValue.withAlpha(alpha, color)
}

/** The card's framed artwork: EffectPainter.drawEffectLayer. */
object CoverArt {
    @JvmStatic fun draw(source: ArtworkSource, style: PlaybackMode, modifier: Modifier, alpha: Int, onClick: ClickAction?,
                        animate: Boolean, url: String?, painter: ScaleMode?, composer: UiComposer, changed: Int, defaults: Int) =
        EffectPainter.drawEffectLayer(source, style, modifier as Modifier2, alpha, onClick, animate, url, painter, composer, changed, defaults)
}

/** Spacer(modifier) and Kotlin's coerceIn for floats. */
object Spacers {
    @JvmStatic fun spacer(composer: Any, modifier: Modifier2) = MathUtils.spacer(composer, modifier)
    @JvmStatic fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}

/** The title's keyed glint: Shimmer.keyed. */
object LabelFactory {
    @JvmStatic fun label(base: Modifier2, key: String, a: Float, b: Float, c: Float, composer: Any, changed: Int, defaults: Int): Modifier2 =
        Shimmer.keyed(base, key, a, b, c, composer, changed, defaults)
}

/** Kotlin's string concatenation. */
object Strings {
    @JvmStatic fun concat(first: String, second: String): String = first + second
}

/** Compose's TextAlign (a TextAlignValue) under the name Header makes it with. */
class ConstantLambda(value: Int) : TextAlignValue(value)

/** Kotlin's removeSuffix and substringAfterLast (StringOpsKt.lastSegment). */
object JSONKt {
    @JvmStatic fun removeSuffix(text: String, suffix: String): String = text.removeSuffix(suffix)
    @JvmStatic fun substringAfterLast(delimiter: Char, text: String, missing: String): String =
        StringOpsKt.lastSegment(delimiter, text, missing)
}

/** Modifier.padding(horizontal, vertical). */
object Shapes2 {
    @JvmStatic fun padding(base: Modifier2, horizontal: Float, vertical: Float): Modifier2 = Padding.padding(base, horizontal, vertical)
}

/** Compose's Updater.set and the key hash step of a node's emission: NodeUpdater's. */
object Spacers2 {
    @JvmStatic fun set(composer: Any, key: NodeSetter, value: Any?) = NodeUpdater.set(composer, key, value)
    @JvmStatic fun initKeyHash(composer: Any) = NodeUpdater.finishKeyHash(composer)
}

/** Compose's LayoutDirection.Rtl: the tree's DrawState.Rtl, which LocalLayoutDirection (du0.n) gives. */
object LayoutDirection {
    @JvmField val Rtl: DrawState = DrawState.Rtl
}

/** Modifier.drawBehind(onDraw). */
object Permissions {
    @JvmStatic fun drawWith(base: Modifier, onDraw: (Any?) -> Any?): Modifier2 = DrawModifiers.drawBehind(base as Modifier2, onDraw)
}

/** Compose's lazy item scope under the name the folder choice's title declares it with. */
interface FlowRowScope

/** Compose's CompositionLocalMap under the name Header types the composer's current locals by (ComposeSlot is one). */
interface LinkedHashSetKt

/** Compose's State under the name Header reads its drag's orientation by. */
interface SuspendState : ObservedState
