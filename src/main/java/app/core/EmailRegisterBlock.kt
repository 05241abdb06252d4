package app.core

import android.util.Log
import app.aether.firebase.FirebaseBridge
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.tasks.await

/**
 * Body of FirebaseBridge.registerWithEmail: creates the account and signs it in; null when there
 * is no auth or the registration fails.
 */
class EmailRegisterBlock(
    private val email: String,
    private val password: String,
    displayName: String,
    completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> FirebaseUser? {
    override suspend fun invoke(scope: CoroutineScope): FirebaseUser? {
        val auth = FirebaseBridge.getAuth() ?: return null
        return try {
            val user = auth.createUserWithEmailAndPassword(email.trim(), password).await().user
            FirebaseBridge._currentUser.value = user
            user
        } catch (e: Exception) {
            Log.w("FirebaseBridge", LogSanitizer.sanitize("E-mail registration failed: " + e.message))
            null
        }
    }
}
