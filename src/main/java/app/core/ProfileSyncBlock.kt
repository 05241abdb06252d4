/*
 * Runs as a coroutine block: it builds a UserProfileSync from the nine captured values and returns
 * whatever its run() returns. The scope it is given is not read.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Body of FirebaseBridge.syncUserProfile: hands its nine values, in order, to UserProfileSync.
 */
class ProfileSyncBlock(
    private val uid: String,
    private val name: String,
    private val handle: String,
    private val email: String,
    private val photo: String?,
    private val ytmSync: Boolean,
    private val playlistCount: Int,
    private val keptTrackCount: Int,
    private val bitPerfect: Boolean,
    completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Boolean {
    /**
     * Arguments are positional: swapping the two Strings, the two Ints or the Booleans would still
     * compile but sync the wrong fields.
     */
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        UserProfileSync(uid, name, handle, email, photo, ytmSync, playlistCount, keptTrackCount, bitPerfect).run()
}
