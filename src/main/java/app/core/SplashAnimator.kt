/*
 * Runs one splash transition. It sets the screen to App on the welcome path and to Welcome
 * otherwise. It then plays either a 420 ms fade or a longer animation. Every path finishes by
 * clearing busy and setting expandedFlow, after the suspending animations before them return.
 */
package app.core

import app.core.StartScreen as ScreenState
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SplashAnimator(
    private val isWelcome: Boolean,
    private val instant: Boolean,
    private val view: SheetState,
    private val alphaAnim: Animatable2,
    private val scaleAnim: Animatable2,
    private val finalAnim: Animatable2,
    private val screenState: SettableValue,
    private val isShown: SettableValue,
    private val busy: SettableValue
) {
    suspend fun run(scope: CoroutineScope) {

        if (isWelcome) {
            screenState.setValue(ScreenState.App)
            if (instant) {
                view.visibleAlpha.snapTo(1f)
                alphaAnim.animate(0f, tween(420))
            } else {
                scaleAnim.animate(
                    1f,
                    tween(950, easing = Easings.standard),
                    block = BlurAnimator(view, 5)
                )
            }
        } else {
            screenState.setValue(ScreenState.Welcome)
            if (instant) {
                alphaAnim.animate(0f, tween(420))
            } else {
                // Focus alpha is hidden and isShown is set while the launched alpha effect runs,
                // followed after 260 ms by the spring. Both are restored once the spring finishes.
                view.focusAlpha.snapTo(0f)
                isShown.setValue(true)
                Launcher.launch(scope, null, Effect(alphaAnim, null, 11), 3)
                delay(260)
                finalAnim.animate(1f, Easings.spring(0.9f, 1f, null))
                view.focusAlpha.snapTo(1f)
                isShown.setValue(false)
            }
        }

        busy.setValue(false)
        view.expandedFlow.setValue(true)
    }

}
