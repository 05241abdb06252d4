package app.core

/** The keys whose reveal SyncManagerHost.run has played to its end, oldest first (it keeps 256). */
object RecentHosts {
    @JvmField
    val recentHosts = LinkedHashSet<String>()
}
