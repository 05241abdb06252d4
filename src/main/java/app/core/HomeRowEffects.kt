package app.core

import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * A chip row's auto-scroll (HomeScreenKt.LoadingIndicator's effect; no file shows its body): while [atTop] holds (the
 * page shows its top) and nothing covers the page ([covered]), the row moves on by [speed] px a second, a frame at a
 * time; a scroll the user runs pauses it. The row's state has no laid-out items here, so the move goes into its offset.
 */
class LaunchAction3(
    private val covered: ClickAction?,
    private val atTop: ClickAction,
    private val state: RowScrollState,
    private val speed: Float,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Lambda2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = runEffect(continuation) {
        var carried = 0f
        while (true) {
            delay(16L)
            if (atTop.invoke() == true && covered?.invoke() != true && !state.isScrolling()) {
                carried += speed * 0.016f
                val whole = carried.toInt()
                if (whole > 0) {
                    carried -= whole
                    state.scrollToItem(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset + whole)
                }
            }
        }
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
                state.scrollToItem(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset + step.toInt())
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
