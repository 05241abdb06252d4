package app.core

/** A time in milliseconds, the value a time fade runs over (PlaybackResetJob). */
@JvmInline
value class TimeValue(val millis: Long)
