package app.core

import android.util.Log
import app.aether.firebase.FirebaseBridge
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.tasks.await

/**
 * Body of FirebaseBridge.backupLibrary: seals the backup JSON with the signed-in user's id and
 * stores it as backups/<uid>. False when nobody is signed in or the write fails.
 */
class LibraryBackupBlock(
    private val json: String,
    completion: Continuation<Any?>?,
    arity: Int,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        return try {
            val user = FirebaseBridge.ensureSignedIn() ?: return false
            val uid = user.uid
            val sealed = VaultCrypto.encrypt(json, uid)
            FirebaseBridge.firestoreDb().collection("backups").document(uid)
                .set(mapOf("data" to sealed, "updatedAt" to System.currentTimeMillis()))
                .await()
            true
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Log.w("FirebaseBridge", LogSanitizer.sanitize("Cloud backup failed: " + e.message))
            false
        }
    }
}
