// Stand-in for androidx.compose.ui.hapticfeedback.HapticFeedback: performs a haptic of a type (the project's
// HapticFeedbackHelper is it, over the screen's view).
package androidx.compose.ui.hapticfeedback

interface HapticFeedback {
    fun performHapticFeedback(hapticFeedbackType: HapticFeedbackType)
}
