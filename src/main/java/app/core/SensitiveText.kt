package app.core

private val EMAIL = Regex("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")
private val QUERY_VALUE = Regex("([?&][A-Za-z0-9_.-]+=)[^&\\s]+")
private val BEARER = Regex("(?i)(bearer|token|key|cookie|sapisid|sid)([\"'=: ]+)[^\\s\"',;&]+")
private val LONG_SECRET = Regex("[A-Za-z0-9_\\-]{32,}")

/**
 * Masks what must not leave the device in a log or error message: e-mail addresses, URL query
 * values, token-like values after a key name, and long opaque strings.
 */
fun String.maskSensitiveErrorMessage(): String =
    replace(EMAIL, "***@***")
        .replace(QUERY_VALUE, "$1***")
        .replace(BEARER, "$1$2***")
        .replace(LONG_SECRET, "***")
