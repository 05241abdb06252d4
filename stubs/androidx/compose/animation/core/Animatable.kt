// Stand-in for androidx.compose.animation.core.Animatable as the Kotlin files name it with its value and vector
// types: the animated Float is app.core.Animatable2 (the only kind the files animate under this name).
@file:Suppress("UNUSED_TYPEALIAS_PARAMETER")

package androidx.compose.animation.core

typealias Animatable<T, V> = app.core.Animatable2
