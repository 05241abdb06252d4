package app.core

/** The wall clock in milliseconds. */
internal object SystemNow {
    operator fun invoke(): Long = System.currentTimeMillis()
}
