package app.core

/** What a stored value's flow holds: not read yet, being read, the value, or the failure that reading it ended with. */
sealed class StoredState<out T>

/** The value read. */
class StoredValue<T>(val value: T) : StoredState<T>()

/** Reading ended with this failure. */
class StoredFailure(val error: Throwable) : StoredState<Nothing>()

/** A read is under way. */
object PendingState : StoredState<Nothing>()

/** Nothing has been read yet. */
object UnreadState : StoredState<Nothing>()
