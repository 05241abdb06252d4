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
) {
    companion object {
        /**
         * A copy with the environment check's values: verified, nativeLoaded, integrityOk, processOk,
         * tamperDetected and alertMessage, in that order. Bit i of keep (the status itself being
         * value 0) keeps the current value instead of the one given: 16 keeps processOk.
         */
        @JvmStatic
        fun copyWith(
            status: ShieldStatus, verified: Boolean, nativeLoaded: Boolean, integrityOk: Boolean,
            processOk: Boolean, tamperDetected: Boolean, alertMessage: String?, keep: Int,
        ): ShieldStatus = status.copy(
            verified = if (keep and 2 != 0) status.verified else verified,
            nativeLoaded = if (keep and 4 != 0) status.nativeLoaded else nativeLoaded,
            integrityOk = if (keep and 8 != 0) status.integrityOk else integrityOk,
            processOk = if (keep and 16 != 0) status.processOk else processOk,
            tamperDetected = if (keep and 32 != 0) status.tamperDetected else tamperDetected,
            alertMessage = if (keep and 64 != 0) status.alertMessage else alertMessage,
        )
    }
}
