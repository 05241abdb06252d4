package app.core

/**
 * The home list's registration with the navigator while the page is shown. Nothing in the build
 * reads a registered list from the navigator, so there is nothing to register or to undo.
 */
class ScrollRegistration(val navigator: ChartController, val listState: LazyListState) : Function1<Any?, Effects.Disposer> {
    /** As HomeContent makes it, with its kind. */
    constructor(navigator: ChartController, listState: LazyListState, @Suppress("UNUSED_PARAMETER") kind: Byte) : this(navigator, listState)

    override fun invoke(scope: Any?): Effects.Disposer = Effects.Disposer { }
}
