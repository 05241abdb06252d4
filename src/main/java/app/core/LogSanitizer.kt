package app.core

/**
 * Cleans a message before it is written to the device log.
 */
object LogSanitizer {
    @JvmStatic
    fun sanitize(message: String): String = message.maskSensitiveErrorMessage()
}
