package app.core

import app.aether.firebase.FirebaseBridge
import kotlinx.coroutines.flow.FlowCollector

/** Where shield alerts go: the telemetry events, which FirebaseBridge sends only when the user opted in. */
object TelemetryCollector {
    @JvmField
    val SHIELD_TAMPER = FlowCollector<String> { alert -> FirebaseBridge.logEvent("shield_tamper", mapOf("alert" to alert)) }
}
