// Stand-in for androidx.compose.runtime's source-level API (@Composable, remember, DisposableEffect) as Kotlin files built without the Compose compiler call it: each works on the composition running on this thread.
package androidx.compose.runtime

import app.core.ComposeScope
import app.core.ComposerImpl
import app.core.Effects
import app.core.EmptyValues

/** Marks a function that runs inside a composition. */
annotation class Composable

typealias DisposableEffectScope = ComposeScope

typealias DisposableEffectResult = Effects.Disposer

/** The value calculation made the first time this point of the composition ran. */
fun <T> remember(calculation: () -> T): T = rememberIn(ComposerImpl.running(), false, calculation)

/** As remember(calculation), made again when key1 changes. */
fun <T> remember(key1: Any?, calculation: () -> T): T {
    val composer = ComposerImpl.running()
    return rememberIn(composer, composer.changed(key1), calculation)
}

@Suppress("UNCHECKED_CAST")
private fun <T> rememberIn(composer: ComposerImpl, changed: Boolean, calculation: () -> T): T {
    var value = composer.rememberedValue()
    if (changed || value === EmptyValues.a) {
        value = calculation()
        composer.updateRememberedValue(value)
    }
    return value as T
}

/** Runs effect when this point enters the composition (again when key1 changes); its result runs when it leaves. */
fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) {
    Effects.disposableEffect(key1, effect, ComposerImpl.running())
}
