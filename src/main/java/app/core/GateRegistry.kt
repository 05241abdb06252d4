package app.core

/**
 * The gates a feature is checked against (FeatureGate): each entry under its name, passing when its gate's check
 * does. Nothing in the app registers a gate, so the registry is empty and FeatureGate keeps its feature off.
 */
object GateRegistry {
    class Entry(val gate: Gate)

    fun interface Gate {
        fun check(): Boolean
    }

    private val entries = LinkedHashMap<String, Entry>()

    /** A copy of the registered entries, in the order they were registered. */
    suspend fun loadAll(): Map<String, Entry> = synchronized(entries) { LinkedHashMap(entries) }
}
