package app.core

/**
 * When disabled is set, nothing is synced to the cloud profile.
 */
object SyncFlags {
    @JvmField
    @Volatile
    var disabled: Boolean = false
}
