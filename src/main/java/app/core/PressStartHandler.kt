package app.core

import androidx.compose.ui.geometry.Offset

/**
 * Kind 0, the start of the video frame's vertical drag (LongPressHandler): a drag that starts on the frame's right
 * half sets the volume, one on its left half the brightness (the side flag PlaybackLambda kind 3 reads).
 */
class PressStartHandler(private val scope: Threshold, private val rightSide: SettableValue, kind: Byte) : (Any?) -> Any? {
    override fun invoke(start: Any?): Any? {
        rightSide.setValue((start as Offset).x > (scope as PointerScope).width / 2f)
        return Unit
    }
}
