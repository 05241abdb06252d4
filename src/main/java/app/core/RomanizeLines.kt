package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The lyrics page's romanization effect (keyed on the timed lines): [state] gets, for each line in order, its text in
 * Latin letters, or null where the line has nothing to romanize (TextRomanizer); no lines give an empty list.
 */
class RomanizeLines(
    private val state: SettableValue,
    private val lines: List<*>?,
) : Function22 {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val block: suspend () -> Unit = {
            state.value = lines.orEmpty().map { TextRomanizer.romanize((it as LyricsLine).text, false) }
        }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
    }
}
