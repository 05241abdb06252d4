package app.core

/** Where automix analysis writes its diagnostics; null drops them. */
object AutomixLog {
    @JvmStatic
    var sink: ((String, Throwable?) -> Unit)? = null
}
