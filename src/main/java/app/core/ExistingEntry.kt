package app.core

/**
 * A playlist entry as the playlist page lists and drags it: its entry id in `playlist_entry`, its list key and
 * its item (written from its callers: WriteTransactionLambda reads the id, FunctionDispatcher the key and value).
 */
class ExistingEntry(@JvmField val id: Long, @JvmField val key: Any, @JvmField val value: Any?)
