package app.core

import android.util.Log
import app.aether.firebase.FirebaseBridge
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.tasks.await

/**
 * Body of FirebaseBridge.signInWithEmail: the signed-in user, or null when there is no auth or the
 * sign-in fails.
 */
class EmailSignInBlock(
    private val email: String,
    private val password: String,
    completion: Continuation<Any?>?,
    arity: Int,
) : suspend (CoroutineScope) -> FirebaseUser? {
    override suspend fun invoke(scope: CoroutineScope): FirebaseUser? {
        val auth = FirebaseBridge.getAuth() ?: return null
        return try {
            val user = auth.signInWithEmailAndPassword(email.trim(), password).await().user
            FirebaseBridge._currentUser.value = user
            user
        } catch (e: Exception) {
            Log.w("FirebaseBridge", LogSanitizer.sanitize("E-mail sign-in failed: " + e.message))
            null
        }
    }
}
