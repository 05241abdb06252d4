package app.core

import android.util.Log
import app.aether.firebase.FirebaseBridge
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.tasks.await

/**
 * Body of FirebaseBridge.ensureSignedIn: the signed-in user, or a new anonymous one, or null when
 * there is no auth or the sign-in fails.
 */
class SignInBlock(arity: Int, completion: Continuation<Any?>?, kind: Int) : suspend (CoroutineScope) -> FirebaseUser? {
    override suspend fun invoke(scope: CoroutineScope): FirebaseUser? {
        val auth = FirebaseBridge.getAuth() ?: return null
        auth.currentUser?.let { return it }
        return try {
            val user = auth.signInAnonymously().await().user
            FirebaseBridge._currentUser.value = user
            user
        } catch (e: Exception) {
            Log.w("FirebaseBridge", LogSanitizer.sanitize("Anonymous sign-in failed: " + e.message))
            null
        }
    }
}
