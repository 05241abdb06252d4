package app.core

import android.content.Context
import app.aether.firebase.FirebaseBridge
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Reports the result of the start-up shield checks: an alert goes to the crash log and the
 * telemetry events, which FirebaseBridge sends only when the user opted in.
 */
class ShieldReporter(
    private val context: Context,
    private val alert: String?,
    private val verified: Boolean,
    private val nativeLoaded: Boolean,
    completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope): kotlin.Unit {
        if (alert == null) return
        FirebaseBridge.recordError("AetherShield", alert)
        FirebaseBridge.logEvent(
            "shield_alert",
            mapOf(
                "alert" to alert,
                "verified" to verified.toString(),
                "native_loaded" to nativeLoaded.toString(),
                "package" to context.packageName,
            ),
        )
    }
}
