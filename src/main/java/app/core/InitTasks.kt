package app.core

/**
 * The tasks that run once against a store before its first read ([SessionLockTask]): [callbacks] holds
 * them until they have run, then null. (This holder is also named `ResultValue`, a name that
 * stands in the build for Compose's pointer filter.)
 */
class InitTasks(var callbacks: List<*>?)
