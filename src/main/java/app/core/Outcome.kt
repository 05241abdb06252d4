package app.core

/**
 * The result of a lookup: a [Success] carrying the value, or an [ErrorOutcome] carrying the error.
 */
sealed interface Outcome<out T> : Marker4
