package app.core

/** Brings the home list back to its first item (after a filter chip is chosen). */
class ListScrollAction(val listState: LazyListState, val density: PixelConverter) : Callback {
    /** As HomeContent makes it, with its kind. */
    constructor(listState: LazyListState, density: PixelConverter, @Suppress("UNUSED_PARAMETER") kind: Byte) : this(listState, density)

    override fun invoke(): Any? {
        listState.scrollToItem(0, 0)
        return Unit
    }
}
