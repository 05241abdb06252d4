package app.core

import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * A chip row's auto-scroll (HomeScreenKt.LoadingIndicator's effect): FlingAnimator, which moves the
 * row on by [speed] px a second while nothing covers the page ([covered]), [atTop] holds (the page shows its top) and
 * no drag moves the row.
 */
class LaunchAction3(
    private val covered: ClickAction,
    private val atTop: ClickAction,
    private val state: RowScrollState,
    private val speed: Float,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Lambda2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = runEffect(continuation) {
        FlingAnimator(covered, atTop, state, speed).run()
    }
}

/**
 * The gradient banner's stepped auto-scroll (HomeScreenKt.GradientBanner's effect; no file shows its body): every
 * 3.2 s, while the banner shows (its [progress] below 1) and nothing covers the page ([covered]), the row's layout
 * [offset] slides one [step] (GlowStyle2 shifts the row by it), then the step moves into the row's scroll position
 * and the offset goes back to 0.
 */
class GradientBannerEffect(
    private val progress: ClickAction,
    private val covered: ClickAction?,
    private val offset: FloatAnimator,
    private val step: Float,
    private val state: RowScrollState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Lambda2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = runEffect(continuation) {
        while (true) {
            delay(3200L)
            if ((progress.invoke() as Number).toFloat() < 1f && covered?.invoke() != true && !state.isScrolling()) {
                offset.animateTo(step, Easings.spec(0.6f, 1.0f, null))
                state.scrollToItem(state.firstVisibleItemIndex.intValue, state.firstVisibleItemScrollOffset.intValue + step.toInt())
                offset.snapTo(0f)
            }
        }
    }
}

/** The gradient banner row's layout block (kind 1): the row is shifted left by the auto-scroll's [offset]. */
class GlowStyle2(@Suppress("unused") private val step: Float, private val offset: FloatAnimator, @Suppress("unused") private val kind: Byte) : Lambda3 {
    override fun invoke(scope: Any?, measurable: Any?, constraints: Any?): Any? =
        layoutShiftedLeft(scope, measurable, constraints, offset.value.toInt())
}
