// Stand-in names for Compose text's savers and the values they save, as PropertyMerger reads them (its kinds 0 to 9
// are the savers' save steps: paragraph and span styles, link styles and one-value wrappers), and for the font
// measurement its kind 28 orders by weight.
package app.core

/** Compose's SaverScope (SaverScope, as MatchAndMergeFunction names it): whether a value can be kept in the saved state. */
fun interface SaveScope : SaverScope {
    fun canBeSaved(value: Any): Boolean
}

/** Compose's Saver as the text savers use it: the form a value is saved in. */
fun interface ValueSaver {
    fun save(scope: SaveScope, value: Any): Any?
}

private val asIs = ValueSaver { _, value -> value }

private fun <T> wrapped(read: (T) -> Any?) = ValueSaver { _, value -> @Suppress("UNCHECKED_CAST") read(value as T) }

/** A save step of PropertyMerger's (scope, value) as a saver. */
private fun merger(kind: Int) = ValueSaver { scope, value -> PropertyMerger(kind.toByte()).invoke(scope, value) }

object Savers {
    /** Compose's save(value, saver, scope): the value's saved form, false for no value. */
    @JvmStatic
    fun save(value: Any?, saver: Any?, scope: SaveScope): Any = value?.let { (saver as ValueSaver).save(scope, it) } ?: false

    /** Compose's AutoSaver: the value as it is. */
    @JvmField val baseSaver: ValueSaver = asIs
    @JvmField val intCellSaver: ValueSaver = wrapped<IntCell> { it.value }
    @JvmField val intValueSaver: ValueSaver = wrapped<IntValue> { it.value }
    @JvmField val longValueSaver: ValueSaver = wrapped<LongValue> { it.value }
    @JvmField val modeSaver: ValueSaver = wrapped<Mode> { it.value }
    @JvmField val shapeSaver: ValueSaver = asIs
    @JvmField val intBox2Saver: ValueSaver = wrapped<IntBox2> { it.value }
    /** The colour saver: MatchAndMergeFunction kind 0. */
    @JvmField val colorSaver = ValueSaver { scope, value -> MatchAndMergeFunction(0.toByte()).invoke(scope, value) }
    @JvmField val fontWeightSaver: ValueSaver = wrapped<FontWeight> { it.weight }
    @JvmField val fontStyleSaver: ValueSaver = asIs
    @JvmField val fontFamilySaver: ValueSaver = asIs
    @JvmField val textDecorationSaver: ValueSaver = asIs
    @JvmField val textDirectionSaver: ValueSaver = asIs
    @JvmField val lineBreakSaver: ValueSaver = asIs
    @JvmField val transformSaver: ValueSaver = asIs
    @JvmField val shadowSaver: ValueSaver = wrapped<ShadowSpec> { arrayListOf(it.color, it.offset, it.blurRadius) }

    /** The span style saver: PropertyMerger kind 2. */
    @JvmField val paragraphStyleSaver: ValueSaver = merger(2)
}

object SaverTable {
    @JvmField val fontSaver: ValueSaver = asIs
    @JvmField val spacingSaver: ValueSaver = asIs
    @JvmField val intOptionSaver: ValueSaver = merger(6)
    @JvmField val intBoxSaver: ValueSaver = merger(5)
    @JvmField val linearitySaver: ValueSaver = merger(8)
}

class IntCell(@JvmField val value: Int)

class IntValue(@JvmField val value: Int)

class IntOption(@JvmField val value: Int)

class IntBox(@JvmField val value: Int)

class IntBox2(@JvmField val value: Int)

/** A one-value wrapper whose saved form is its value (PropertyMerger kind 1). */
class Lookup(@JvmField val value: Any?)

/** A held value read through its reference (PropertyMerger kind 9). */
class SavedRef(@JvmField val value: java.util.function.Supplier<*>)

class Mode(@JvmField val value: Int) {
    companion object {
        @JvmField val DEFAULT = Mode(0)
    }
}

/** A key kept as it is, with a count (PropertyMerger kind 4). */
class KeyedCount(@JvmField val key: Any?, @JvmField val count: Int)

/** Compose's TextMotion: its linearity and whether text is positioned by subpixels (PropertyMerger kind 7). */
class TextMotion(@JvmField val first: Int, @JvmField val second: Boolean)

/** The paragraph values PropertyMerger kind 0 saves, in its order. */
class Params(
    @JvmField val start: Int,
    @JvmField val count: Int,
    @JvmField val time: Long,
    @JvmField val mode: Mode?,
    @JvmField val font: Any?,
    @JvmField val shape: Shape?,
    @JvmField val size: Int,
    @JvmField val flag: Int,
    @JvmField val spacing: Any?,
)

/** Compose's SpanStyle as PropertyMerger kind 2 saves it. */
class ParagraphStyle(
    @JvmField val base: ForegroundStyle,
    @JvmField val spacing: Long,
    @JvmField val fontWeight: FontWeight?,
    @JvmField val fontStyle: Any?,
    @JvmField val fontFamily: Any?,
    @JvmField val locale: Any?,
    @JvmField val letterSpacing: Long,
    @JvmField val textDecoration: Any?,
    @JvmField val textDirection: Any?,
    @JvmField val lineBreak: Spacing?,
    @JvmField val background: Long,
    @JvmField val transform: Any?,
    @JvmField val shadow: ShadowSpec?,
)

/** Compose's TextLinkStyles: the span styles of a link as it is, focused, hovered and pressed (PropertyMerger kind 3). */
class FrameParams(
    @JvmField val style: ParagraphStyle?,
    @JvmField val start: ParagraphStyle?,
    @JvmField val end: ParagraphStyle?,
    @JvmField val padding: ParagraphStyle?,
)

/** A font as PropertyMerger kind 28 orders fonts: its attributes. */
class Measurement(@JvmField val attributes: MeasurementAttributes)

/** A font's attributes by key (Props). */
class MeasurementAttributes(@JvmField val store: Map<Any?, Any?>)

object Props {
    /** A font's weight attribute (a number). */
    @JvmField val WEIGHT: Any = "weight"
}
