package app.core

/** The source does not offer what was asked (another source's id, or a call it has no answer for). */
object UnavailableError : FetchError {
    override fun toString(): String = "UnavailableError"
}
