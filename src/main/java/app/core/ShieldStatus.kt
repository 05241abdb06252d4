package app.core

/**
 * The outcome of the shield checks. Checks that have not run yet count as passed, except the
 * signature (verified) and the native module, which must be shown to pass.
 */
data class ShieldStatus(
    val verified: Boolean,
    val nativeLoaded: Boolean,
    val processOk: Boolean,
    val debuggerDetected: Boolean,
    val hookDetected: Boolean,
    val integrityOk: Boolean,
    val tamperDetected: Boolean,
    val clonedDetected: Boolean,
    val alertMessage: String?,
)
