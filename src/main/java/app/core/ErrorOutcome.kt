package app.core

/**
 * A failed outcome carrying why it failed.
 */
data class ErrorOutcome(@JvmField val value: FetchError) : Outcome<Nothing>
