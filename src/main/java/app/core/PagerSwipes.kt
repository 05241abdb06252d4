package app.core

/*
 * The tab swipe SwipeTracker drives on the main screen's pager: the tabs follow the finger, a swipe past its threshold
 * shows the next tab, one that falls short goes back to rest on the tab it began on.
 */

/** The tabs follow a drag begun on [tab]: [offsetX] px across a page [pageWidth] px wide (left heads for the next tab). */
fun PagerState.followDrag(tab: AnchorEnum, offsetX: Float, pageWidth: Int) {
    anchoredState.dragFrom(tab, -offsetX / pageWidth)
}

/** A swipe that passed its threshold shows [tab] (at its root page). */
fun PagerState.select(tab: AnchorEnum) {
    scrollTo(tab)
    anchoredState.jumpTo(tab)
}

/** A swipe that fell short: the tabs spring back to [tab]. */
suspend fun PagerState.settle(tab: AnchorEnum) {
    anchoredState.endDrag()
    anchoredState.animateTo(tab, true)
}

/** A drag that ended without a page change (a vertical turn, another handler, a cancel) goes back to [tab]. */
suspend fun PagerState.cancelSwipe(tab: AnchorEnum) = settle(tab)
