package app.core

/**
 * A successful outcome carrying its value.
 */
data class Success<out T>(@JvmField val value: T) : Outcome<T>
