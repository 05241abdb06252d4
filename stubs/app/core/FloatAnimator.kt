// Stand-in for androidx.compose.animation.core.Animatable<Float> under the name HomeScreenKt's banner keeps its
// scroll offset by: an Animatable2.
package app.core

open class FloatAnimator(initialValue: Float) : Animatable2(initialValue)
