package app.core

import kotlinx.coroutines.sync.Semaphore

/** A limit on how many items are made at once (kotlinx's Semaphore with that many permits). */
class SessionOwner(permits: Int) : Semaphore by Semaphore(permits)
