// Stand-in for androidx.compose.ui.hapticfeedback.HapticFeedback: performs a haptic of a type (the project's
// HapticFeedbackHelper is it, over the screen's view); kl2 is its raw name, ThemeColors2 the name HomeScreenKt reads it by.
package androidx.compose.ui.hapticfeedback

interface HapticFeedback : app.core.kl2, app.core.ThemeColors2 {
    fun performHapticFeedback(hapticFeedbackType: HapticFeedbackType)
}
