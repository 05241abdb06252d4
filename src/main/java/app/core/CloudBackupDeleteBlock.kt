package app.core

import android.util.Log
import app.aether.firebase.FirebaseBridge
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.tasks.await

/**
 * Body of FirebaseBridge.deleteCloudBackup: deletes backups/<uid> of the signed-in user. False when
 * nobody is signed in or the delete fails.
 */
class CloudBackupDeleteBlock(arity: Int, completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        return try {
            val user = FirebaseBridge.ensureSignedIn() ?: return false
            FirebaseBridge.firestoreDb().collection("backups").document(user.uid).delete().await()
            true
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Log.w("FirebaseBridge", LogSanitizer.sanitize("Cloud backup delete failed: " + e.message))
            false
        }
    }
}
