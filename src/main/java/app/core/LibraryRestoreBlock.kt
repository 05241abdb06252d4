package app.core

import android.util.Log
import app.aether.firebase.FirebaseBridge
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.tasks.await

/**
 * Body of FirebaseBridge.restoreLibrary: reads backups/<uid> of the signed-in user and opens it
 * with that id. Null when nobody is signed in, there is no backup or the read fails.
 */
class LibraryRestoreBlock(arity: Int, completion: Continuation<Any?>?) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? {
        return try {
            val user = FirebaseBridge.ensureSignedIn() ?: return null
            val uid = user.uid
            val doc = FirebaseBridge.firestoreDb().collection("backups").document(uid).get().await()
            if (!doc.exists()) return null
            val sealed = doc.getString("data") ?: return null
            VaultCrypto.decrypt(sealed, uid)
        } catch (e: Throwable) {
            Log.w("FirebaseBridge", LogSanitizer.sanitize("Cloud restore failed: " + e.message))
            null
        }
    }
}
