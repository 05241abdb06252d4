package app.core

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlinx.coroutines.CoroutineScope

/**
 * The navigation bar's tab strip as a gesture area: each gesture runs a SnapScroller over the tabs
 * (a tab is the strip's width over their count), with the states it moves: the strip's position, its press and its
 * stretch, the tab pressed and whether a drag is under way. Before a gesture the position stands at the tab shown.
 */
class TabStripGestures(
    private val tabs: ModeEntries,
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
    private val haptics: HapticFeedbackHelper,
) : PointerInputEventHandler {
    @JvmField val position = Animatable2(0f)
    @JvmField val press = Animatable2(0f)
    @JvmField val stretch = Animatable2(0f)
    @JvmField val pressedTab = StateFactory.mutableStateOf(null)
    @JvmField val dragging = StateFactory.mutableStateOf(false)
    private val spring = CoroutineContextHolder()

    override suspend fun invoke(scope: Any?): Any? = (scope as Threshold).awaitPointerEventScope {
        while (true) {
            val tabSize = size.width.toFloat() / tabs.size
            if (!position.isRunning) position.snapTo(pagerState.selected().ordinal * tabSize)
            SnapScroller(tabSize, tabs, position, pagerState, this@TabStripGestures.scope, true, haptics, pressedTab,
                press, spring, dragging, stretch, spring)(this)
        }
    }
}
