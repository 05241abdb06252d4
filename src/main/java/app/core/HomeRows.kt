package app.core

/**
 * The item content of HomeScreenKt's chip rows (SwitchFactory kinds 1 and 2; no file shows it): one lazy-row item
 * per element, each a chip whose press hands its element on.
 */
object HomeRows {
    /** Adds a chip per element of [items]: its [label], highlighted when [selected], a press calls [onClick] with it. */
    @JvmStatic
    fun chips(listScope: Any?, items: List<*>, label: (Any?) -> String, selected: (Any?) -> Boolean, onClick: (Any?) -> Any?) {
        val chip = object : ComposeFunction<Any?, Any?> {
            override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
                val element = items[(second as Number).toInt()]
                Button.Chip(label(element), null, null, null, Callback { onClick(element); Unit }, selected(element), true, third as Composer, 0, 0)
                return Unit
            }
        }
        (listScope as ComponentScope).addChildInternal(items.size, null, OpFunction.INT_TO_NULL, ComposableLambdaImpl(-1436155287, true, chip))
    }

    /** The gradient banner's row (ListContentLambda kind 17): each artwork a 300 dp square with 14 dp corners. */
    @JvmStatic
    fun artworks(listScope: Any?, artworks: List<*>) {
        val cover = object : ComposeFunction<Any?, Any?> {
            override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
                val modifier = Clipping.clip(Padding.size(ModifierCompanion.INSTANCE, 300.0f), CornerShapes.rounded(14.0f))
                ArtworkImage.render(artworks[(second as Number).toInt()] as ArtworkSource, DefaultIoMode.VALUE, modifier, 480, null, false, null, null, third, 0, 496)
                return Unit
            }
        }
        (listScope as ComponentScope).addChildInternal(artworks.size, null, OpFunction.INT_TO_NULL, ComposableLambdaImpl(-1230574180, true, cover))
    }
}
