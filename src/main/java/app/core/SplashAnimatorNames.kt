package app.core

// The names SplashAnimator.kt calls that the tree gives other things or lacks: the screen it sets, its scale's
// frame block and Animatable.animateTo under the name it calls (nothing makes a SplashAnimator yet).

/** The screen the splash hands over to (SplashAnimator imports it as ScreenState, the tree's name for a page's load state). */
enum class StartScreen { App, Welcome }

/** The splash's scale frame block (kind 5): the sheet's visible alpha follows the scale, so it ends at 1 as the instant branch sets it. */
class BlurAnimator(private val view: SheetState, @Suppress("UNUSED_PARAMETER") kind: Int) : (Animatable2) -> Unit {
    override fun invoke(anim: Animatable2) = view.visibleAlpha.snapTo(anim.value)
}

/** Animatable.animateTo under the name SplashAnimator calls it (spec, then the frame block). */
suspend fun Animatable2.animate(targetValue: Float, animationSpec: Any?, block: ((Animatable2) -> Unit)? = null): Any =
    animateTo(targetValue, animationSpec, velocity, block)
