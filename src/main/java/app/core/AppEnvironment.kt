package app.core

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Facts about the environment the app runs in. telemetryDisabled overrides any telemetry opt-in.
 */
object AppEnvironment {
    @JvmField
    @Volatile
    var telemetryDisabled: Boolean = false

    data class State(val appCheckActive: Boolean = false)

    @JvmField
    val state = MutableStateFlow(State())
}
