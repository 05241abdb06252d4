// Stand-in for androidx.compose.ui.hapticfeedback.HapticFeedbackType: the kinds of haptic a gesture asks for.
package androidx.compose.ui.hapticfeedback

enum class HapticFeedbackType {
    LongPress,
    TextHandleMove,
}
