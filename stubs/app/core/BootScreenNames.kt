// Stand-ins for Compose pieces under the names HomeScreenKt2 (the boot intro and the carousel) calls; each hands on to the tree's own.
package app.core

import android.content.Context
import kotlinx.coroutines.flow.first

/** Kotlin's (Any?) -> Any? under the name HomeScreenKt2 casts its layer, size and row blocks to. */
typealias Callback1 = (Any?) -> Any?

/** A suspend block (scope, continuation) as HomeScreenKt2 hands its effects (it imports it as Callback2). */
typealias BootCallback2 = (Any?, Any?) -> Any?

/** The navigator the pages read from the composition (MainScreenKt.defaultShape holds it). */
typealias Navigator = ChartController


/** Modifier (the empty modifier) under the name HomeScreenKt2 starts its chains from. */
object ModifierRoot {
    @JvmField
    val base: Modifier2 = ModifierCompanion.INSTANCE
}

/** The composition locals HomeScreenKt2 reads: the context and the navigator. */
object ContextLocals {
    @JvmField
    val context = AndroidLocals.localContext
}

object NavLocals {
    @JvmField
    val navigator = MainScreenKt.defaultShape
}

object LifecycleLocals {
    @JvmField
    val owner = LocalScope.LOCAL_LIFECYCLE
}

/** Compose's Dp (a length in dp) under the name BootScreen clamps its height with. */
class DpValue(@JvmField val value: Float) : Comparable<DpValue> {
    override fun compareTo(other: DpValue): Int = value.compareTo(other.value)
}

/** Effects, spacers and clamps under the names HomeScreenKt2 calls. */
object EffectUtils {
    @JvmStatic
    fun launchedEffect(composer: Any?, block: BootCallback2, key: Any?) = MathUtils.launchedEffect(composer, block, key)

    @JvmStatic
    fun launchedEffect2(key1: Any?, key2: Any?, block: BootCallback2, composer: Any?) = MathUtils.launchedEffectPair(key1, key2, block, composer)

    @JvmStatic
    fun spacer(composer: Any?, modifier: Modifier2) = MathUtils.spacer(composer, modifier)

    /** LaunchedEffect(vararg keys, block). */
    @JvmStatic
    fun launchedEffectKeys(keys: Array<Any?>, block: BootCallback2, composer: Any?) = (composer as ComposerImpl).launchedEffect(block, *keys)

    /** DisposableEffect(key, effect). */
    @JvmStatic
    fun disposableEffect(key: Any?, effect: Callback1, composer: Any?) = Effects.disposableEffect(key, effect, composer)

    @JvmStatic
    fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    /** coerceIn for Dp values. */
    @JvmStatic
    fun clampValue(value: DpValue, min: DpValue, max: DpValue): Any = value.coerceIn(min, max)
}

/** Animatable(initial, threshold) and Modifier.graphicsLayer(block) under the names HomeScreenKt2 calls. */
object AnimationFactory {
    @JvmStatic
    fun animatable(initialValue: Float, visibilityThreshold: Float): Animatable2 = Animatable2(initialValue, visibilityThreshold)

    @JvmStatic
    fun layerModifier(base: Modifier2, block: Callback1): Modifier2 = LayerHelpers.graphicsLayer(base, block)
}

/** Modifier.onSizeChanged under the name BootScreen calls. */
object SizeObservers {
    @JvmStatic
    fun onSizeChanged(base: Modifier2, onSize: Callback1): Modifier2 = ThresholdFactory.observeSize(base, onSize)
}

/** Column's measure policy under the name BootScreen calls. */
object ColumnLayouts {
    @JvmStatic
    fun measurePolicy(vertical: Arrangement?, horizontal: Alignment2?, composer: Any?, changed: Int): ColumnMeasurePolicy =
        ColumnHelper.columnPolicy(vertical, horizontal, composer, changed)
}

/** rememberSaveable under the name BootScreen keeps its artwork index by. */
object StateHelpers {
    @JvmStatic
    fun rememberSaved(inputs: Array<Any?>, init: Callback, composer: Any?): Any? = Equality.rememberSaveable(inputs, init, composer)

    /** Flow.first(predicate), the predicate a compiled suspend block. */
    @JvmStatic
    suspend fun awaitFirst(flow: kotlinx.coroutines.flow.Flow<*>, predicate: BootCallback2): Any? =
        flow.first { callSuspend(predicate, it) == true }
}

/** snapshotFlow { block() } under the name retryWithDelay calls. */
object SnapshotFlows {
    @JvmStatic
    fun observe(block: () -> Any?): kotlinx.coroutines.flow.Flow<Any?> = androidx.compose.runtime.snapshotFlow(block)
}

/** withTimeoutOrNull(timeMillis) { block } under the name retryWithDelay calls; the block is a compiled suspend block. */
object TimeoutUtils {
    @JvmStatic
    suspend fun withTimeoutOrNull(timeMillis: Long, block: BootCallback2): Any? =
        kotlinx.coroutines.withTimeoutOrNull(timeMillis) { callSuspend(block, this) }
}

/** A TextUnit's value under the name BootScreen scales its title with. */
object TextUnitValues {
    @JvmStatic
    fun valueOf(unit: Long): Float = TextUnits.valueOf(unit)
}

/** BoxScope (align) under the name BootScreen places its layers with; matchParentSize fills the box. */
class BoxArea private constructor() {
    fun align(base: Modifier2, alignment: AlignmentValue): Modifier2 = BoxScopeImpl.INSTANCE.align(base, alignment)

    fun matchParent(base: Modifier2): Modifier2 = Modifier2.orEmpty(base).then(Padding.fillMaxSize)

    companion object {
        @JvmField
        val instance = BoxArea()
    }
}

/** Compose's PaddingValues(start, top, end, bottom) under the name the carousel builds its row's padding with. */
typealias PaddingModifier = PaddingValues

/** WindowInsets.asPaddingValues and Modifier.clipToBounds under the names BootScreen calls. */
object InsetsUtils {
    @JvmStatic
    fun asPadding(insets: Any?, composer: Any?): ModifierOps.Values = ModifierOps.paddingValues(insets, composer)

    @JvmStatic
    fun clipped(base: Modifier2): Modifier2 = Modifier2.orEmpty(base).then(Modifier2.Layout("clipToBounds"))
}

/** WindowInsets (its navigation bars) for the composition's view, under the name BootScreen reads them by. */
object WindowInsetsProvider {
    @JvmStatic
    fun current(composer: Any?): InsetsHolder = InsetsHolder.current(composer as Composer)
}

/** Text(text, style, modifier, color, textAlign, maxLines) under the name BootScreen calls. */
object TextViews {
    @JvmStatic
    fun text(text: String, style: Any?, modifier: Any?, color: Long, textAlign: Any?, maxLines: Int, composer: Any?, changed: Int, defaults: Int) =
        StringType.text(text, style, modifier, color, textAlign, maxLines, composer as Composer, changed, defaults)
}

/** Kotlin's (Any?, Any?, Any?) -> Any? (a layout block: scope, measurable, constraints); HomeScreenKt2 imports it as Callback3. */
typealias Callback3Block = (Any?, Any?, Any?) -> Any?

/**
 * The composition locals BootScreen and the carousel read as yes/no providers: onAction, whether something covers the
 * page (the art and the carousel pause), onDismiss, whether the page is being left. Nothing provides them, so both
 * read no.
 */
object ActionLocals {
    @JvmField
    val onAction = CompositionLocalKey { ClickAction { false } }

    @JvmField
    val onDismiss = CompositionLocalKey { ClickAction { false } }
}

/** rememberLazyListState(initialIndex) under the name the carousel calls: the row's scroll state, as its loop drives it. */
object CarouselStates {
    @JvmStatic
    fun rememberCarouselState(initialIndex: Int, composer: Any?, changed: Int): androidx.compose.foundation.ScrollState {
        val comp = composer as UiComposerImpl
        var state = comp.rememberedValue()
        if (state === EmptySlot.marker) {
            state = androidx.compose.foundation.ScrollState()
            comp.updateRememberedValue(state)
        }
        return state as androidx.compose.foundation.ScrollState
    }
}

/** An artwork drawn in a style (EffectPainter.drawEffectLayer) under the name BootScreen calls. */
object ArtworkImages {
    @JvmStatic
    fun artwork(artwork: ArtworkSource, style: PlaybackMode, modifier: Modifier2, size: Int, onClick: ClickAction?, animate: Boolean,
                urlOverride: String?, scale: ScaleMode?, composer: Any?, changed: Int, defaults: Int) =
        EffectPainter.drawEffectLayer(artwork, style, modifier, size, onClick, animate, urlOverride, scale, composer as UiComposer, changed, defaults)
}

/** The Placeholders names HomeScreenKt2 reads (it imports this as Placeholders): mutableStateOf, Arrangement.Top and the effect layer. */
object BootPlaceholders {
    @JvmStatic
    fun mutableStateOf(value: Any?): ParcelableState = Placeholders.mutableStateOf(value)

    @JvmField
    val topArrangement: Arrangement = Arrangement.TOP

    /** The change effect's layer (API 34+): a box over the art that keeps the effect; the art cycle makes no effect. */
    @JvmStatic
    fun effectLayer(effect: SnapshotEffect, progress: Callback, modifier: Modifier2, composer: Any?, changed: Int) =
        Boxes.box(modifier, composer, 0)
}

/** Brush.verticalGradient(vararg colorStops, startY, endY) with (Float stop, colour) pairs, as HomeScreenKt2 imports it as BrushFactory. */
object BootBrushes {
    @JvmStatic
    fun verticalGradient(stops: Array<ValuePair?>, startY: Float, endY: Float, mask: Int): LinearGradientBrush =
        BrushFactory.linearGradient(Array(stops.size) { AccountTarget(stops[it]!!.first, stops[it]!!.second) }, startY, endY, mask)

    /** The same gradient, from startY to the bottom edge. */
    @JvmStatic
    fun verticalStops(stops: Array<ValuePair?>, startY: Float, mask: Int): LinearGradientBrush = verticalGradient(stops, startY, 0.0f, mask or 4)
}

/** Modifier.layout { measurable, constraints }, Modifier.offset { IntOffset } and Modifier.onSizeChanged under the names the carousel, BootScreen and ComposeLambda call. */
object LayoutModifiers {
    @JvmStatic
    fun layout(base: UiModifier, block: Callback3Block): Modifier2 = Modifier2.orEmpty(base as Modifier2).then(Modifier2.Layout("layout", block))

    @JvmStatic
    fun contentTransform(base: Modifier2, offset: Callback1): Modifier2 = Offsets.offsetBy(base, offset)

    /** Modifier.onSizeChanged(block) under the name ComposeLambda kind 1 calls. */
    @JvmStatic
    fun onLayout(base: Modifier2, block: Callback1): Modifier2 = ThresholdFactory.observeSize(base, block)
}
