package app.core

import android.content.Context
import androidx.compose.runtime.snapshotFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first

/*
 * The boot intro's and the carousel's blocks (HomeScreenKt2.BootScreen / CarouselSection), which no file shows:
 * written from how BootScreen builds and keys them.
 */

/** An aspect ratio (width to height) as HomeScreenKt2 declares its wide and narrow cards. */
class RatioSpec(@JvmField val width: Float, @JvmField val height: Float)

/** A suspend block of BootScreen's effects, run as a LaunchedEffect body (scope, continuation). */
abstract class BootEffect : BootCallback2 {
    abstract suspend fun run()

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = { run() }
        @Suppress("UNCHECKED_CAST")
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}

/**
 * Whether the intro's art may cycle now: the page shows its top ([atTop]), nothing covers it ([covered]), the
 * activity is resumed and the box has been measured.
 */
class LifecycleAwareAction(
    private val atTop: Callback,
    private val covered: Callback,
    private val lifecycle: ObservedState,
    private val boxSize: ParcelableState,
    @Suppress("unused") private val kind: Byte,
) : Callback {
    override fun invoke(): Any {
        val stage = lifecycle.value as LifecycleStage?
        val size = (boxSize.value as LongValue).value
        return atTop.invoke() == true && covered.invoke() != true &&
            stage != null && stage >= LifecycleStage.RESUMED && size != 0L
    }
}

/** [primary] while neither [leaving] nor [paused] holds. */
class CombinedAction(
    private val primary: Callback,
    private val leaving: Callback,
    private val paused: Callback,
    @Suppress("unused") private val kind: Byte,
) : Callback {
    override fun invoke(): Any = primary.invoke() == true && leaving.invoke() != true && paused.invoke() != true
}

/**
 * The intro's art cycle (BootScreen's effect): FrameLoop over the saved page index, the measured box, the change's
 * progress, the next page and the change's effect.
 */
class ArtworkCycleEffect(
    private val mayRun: Callback,
    private val artworks: List<*>,
    private val context: Context,
    private val density: Float,
    private val progress: AnimatedFloat,
    private val visible: Callback,
    private val index: Any?,
    private val boxSize: ParcelableState,
    private val nextIndex: ParcelableState,
    private val effect: ParcelableState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : BootEffect() {
    @Suppress("UNCHECKED_CAST")
    override suspend fun run() {
        val shown = index as MutableIntState
        val page = object : androidx.compose.runtime.MutableIntState {
            override var intValue: Int
                get() = shown.intValue
                set(value) { shown.intValue = value }
            override var value: Int
                get() = intValue
                set(value) { intValue = value }
        }
        val size = object : androidx.compose.runtime.MutableState<IntSize> {
            override var value: IntSize
                get() = IntSize((boxSize.value as LongValue).value)
                set(value) { boxSize.value = LongValue(value.packedValue) }
        }
        coroutineScope {
            FrameLoop({ mayRun.invoke() == true }, artworks as List<PageImage>, context, density, progress,
                { visible.invoke() == true }, page, size, nextIndex as androidx.compose.runtime.MutableState<Int?>,
                effect as androidx.compose.runtime.MutableState<PagePreview?>).invoke(this)
        }
    }
}

/** The intro's fade-in, DelayedStartLambda (booted: nothing; reduced motion: at once). */
class BootFadeEffect(
    private val booted: Boolean,
    private val alpha: Animatable2,
    private val reduceMotion: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : BootEffect() {
    override suspend fun run() = DelayedStartLambda(booted, alpha, reduceMotion).delayStart()
}

/** onSizeChanged's block: keeps the measured (packed) size. */
class SizeRecorder(private val size: ParcelableState, @Suppress("unused") private val kind: Byte) : Callback1 {
    override fun invoke(measured: Any?): Any? {
        size.value = LongValue((measured as Number).toLong())
        return Unit
    }
}

/** The shown artwork's layer: the intro's alpha, fading out while a next artwork fades in without an effect. */
class FadeLayer(
    private val bootAlpha: Animatable2,
    private val progress: AnimatedFloat,
    private val nextIndex: ParcelableState,
    private val effect: ParcelableState,
    @Suppress("unused") private val kind: Byte,
) : Callback1 {
    override fun invoke(layer: Any?): Any? {
        val fading = nextIndex.value != null && effect.value == null
        (layer as Animatable3).alpha = bootAlpha.value * (if (fading) 1.0f - progress.get() else 1.0f)
        return Unit
    }
}

/** The next artwork's layer: fades in with [progress] (an effect, when there is one, draws the change instead). */
class OverlayLayer(
    private val bootAlpha: Animatable2,
    private val progress: AnimatedFloat,
    private val effect: ParcelableState,
    @Suppress("unused") private val kind: Byte,
) : Callback1 {
    override fun invoke(layer: Any?): Any? {
        (layer as Animatable3).alpha = if (effect.value == null) bootAlpha.value * progress.get() else 0.0f
        return Unit
    }
}

/** The change's progress, read by the effect layer. */
class ProgressReader(private val progress: AnimatedFloat, @Suppress("unused") private val kind: Byte) : Callback {
    override fun invoke(): Any = progress.get()
}

/** The effect layer: shown while a change runs. */
class ProgressLayer(private val progress: AnimatedFloat, @Suppress("unused") private val kind: Byte) : Callback1 {
    override fun invoke(layer: Any?): Any? {
        (layer as Animatable3).alpha = if (progress.get() > 0.0f) 1.0f else 0.0f
        return Unit
    }
}

/** A change effect drawn over the intro's art on API 34 and above; the art cycle makes none (it cross-fades). */
interface SnapshotEffect

/** The title's layer: it takes the intro's alpha and rises [offsetPx] into place as it fades in. */
class TitleLayer(
    @Suppress("unused") private val scrolled: Callback,
    private val bootAlpha: Animatable2,
    private val reduceMotion: Boolean,
    private val offsetPx: Float,
    @Suppress("unused") private val strokePx: Float,
    @Suppress("unused") private val holder: Array<*>,
) : Callback1 {
    override fun invoke(layer: Any?): Any? {
        val scope = layer as Animatable3
        scope.alpha = bootAlpha.value
        scope.translationY = if (reduceMotion) 0.0f else (1.0f - bootAlpha.value) * offsetPx
        return Unit
    }
}

/** The date pill's blocks under the title: kind 0 its offset (none), kind 1 its layer (opaque). */
class NavigatorLayer(@Suppress("unused") private val navigator: Navigator, private val kind: Byte) : Callback1 {
    override fun invoke(scope: Any?): Any? {
        if (kind.toInt() == 0) {
            return 0L
        }
        (scope as Animatable3).alpha = 1.0f
        return Unit
    }
}

/** The restart blocks of HomeScreenKt2 (kind 2 re-runs CarouselSection, kind 3 BootScreen): ComposeLambda. */
typealias RecomposeCallback = ComposeLambda

/** The carousel's items: each filter of [items] as a chip (the chosen one, [chosen], marked); a press picks it through [onPick]. */
class CarouselHelper(
    @Suppress("unused") private val size: Int,
    private val onPick: Callback1,
    private val chosen: String?,
    private val items: List<*>,
) : Callback1 {
    override fun invoke(scope: Any?): Any? {
        for (item in items) {
            val label = (item as FeedFilter).title
            ComponentScope.addChild(scope as ComponentScope, label, { _: Any?, composer: Any?, _: Any? ->
                val pick = ClickAction { onPick.invoke(label) }
                val text = if (label == chosen) "$label \u2713" else label
                Text.text(text, TextStyles.LABEL_LARGE, ClickModifiers.combinedClickable(ModifierCompanion.INSTANCE, null, null, pick), 0L, null, 0, composer as Composer, 0, 0)
                Unit
            }, 0)
        }
        return Unit
    }
}

/** The carousel row's layout block: the row is shifted left by the loop's sub-step [offset]. */
class CarouselOffsetLayout(@Suppress("unused") private val spacing: Float, private val offset: AnimatedFloat, @Suppress("unused") private val kind: Byte) : Callback3Block {
    override fun invoke(scope: Any?, measurable: Any?, constraints: Any?): Any? =
        layoutShiftedLeft(scope, measurable, constraints, offset.get().toInt())
}

/** A layout block's body: the one child measured in [constraints] and placed [shift] px to the left. */
internal fun layoutShiftedLeft(scope: Any?, measurable: Any?, constraints: Any?, shift: Int): Any? {
    val child = (measurable as Measurable).measure(constraints as Long)
    val place: de2 = de2 { placement ->
        Placeable.placeWithOffset(placement as Placeable, child, -shift, 0)
        Unit
    }
    return (scope as MeasureScope).layout(child.width, child.height, MapConstants.EMPTY, place)
}

/** The spaced row's alignment (Arrangement.spacedBy's), by kind: the carousel's (7) starts its items at the start. */
class RowAlignment(@JvmField val kind: Byte)

/** retryWithDelay's condition, read as a snapshot flow's block. */
class ConditionReader(private val condition: Callback, @Suppress("unused") private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = condition.invoke()
}

/** retryWithDelay's match: the condition holds (a suspend predicate over the flow's value). */
class MatchPredicate(@Suppress("unused") private val arity: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, @Suppress("unused") private val kind: Byte) : BootCallback2 {
    override fun invoke(value: Any?, continuation: Any?): Any? = value == true
}

/** retryWithDelay's watch: waits until the condition stops holding (true once it does). */
class ConditionWatcher(private val condition: Callback, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, @Suppress("unused") private val kind: Byte) : BootEffect() {
    override suspend fun run() {
        snapshotFlow { condition.invoke() }.first { it != true }
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Boolean = { run(); true }
        @Suppress("UNCHECKED_CAST")
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Boolean>)
    }
}

/** Calls a compiled suspend block (its arguments, then the continuation) from a suspend function. */
suspend fun callSuspend(block: BootCallback2, argument: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation -> block.invoke(argument, continuation) }

/**
 * The carousel's auto-scroll effect (HomeScreenKt2 imports it as SmoothScrollLoop): runs
 * SmoothScrollLoop over the row's scroll state while nothing covers the page ([covered]) and the page shows its
 * top ([atTop]); a touch ([isTouching]) pauses it. The navigator stands where the loop takes its sheet state, which
 * here always lets it run.
 */
class CarouselScrollEffect(
    private val density: PixelConverter,
    @Suppress("unused") private val navigator: Navigator,
    private val covered: Callback,
    private val atTop: Callback,
    private val state: androidx.compose.foundation.ScrollState,
    private val offset: AnimatedFloat,
    private val spacing: Float,
    private val isTouching: ParcelableState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : BootEffect() {
    override suspend fun run() {
        val shown = BottomSheetState().apply { isBottomSheetOpen = true }
        @Suppress("UNCHECKED_CAST")
        SmoothScrollLoop(density, shown, { covered.invoke() == true }, { atTop.invoke() == true }, state, offset, spacing,
            isTouching as androidx.compose.runtime.MutableState<Boolean>).invoke()
    }
}
