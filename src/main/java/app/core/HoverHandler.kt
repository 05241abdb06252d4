package app.core

/**
 * BarChart.drawBar's draw-behind blocks for a bar's two caption lines (kind 28 the title, kind 29 the artist line):
 * while the bar is held ([hover] true) a soft rounded band in the line's own colour is drawn behind the line.
 */
class HoverHandler(@JvmField val hover: SettableValue, @JvmField val kind: Byte) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(drawScope: Any?): Any? {
        val scope = drawScope as DrawScope
        if (hover.value == true) {
            val color = ColorValue.withAlpha(0.1f, if (kind == 28.toByte()) Color2.PRIMARY_TEXT else Color2.SECONDARY_TEXT)
            val height = java.lang.Float.intBitsToFloat((scope.size and 0xFFFFFFFFL).toInt())
            val radius = java.lang.Float.floatToRawIntBits(height / 2f).toLong() and 0xFFFFFFFFL
            DrawScope.drawRoundRect(scope, color, 0L, scope.size, (radius shl 32) or radius, null, 240)
        }
        return Unit
    }
}
