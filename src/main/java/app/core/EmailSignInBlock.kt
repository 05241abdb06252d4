package app.core

import android.util.Log
import app.aether.firebase.FirebaseBridge
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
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
    override suspend fun invoke(scope: CoroutineScope): FirebaseUser? =
        emailAuth("E-mail sign-in failed: ") { it.signInWithEmailAndPassword(email.trim(), password) }
}

/**
 * What the e-mail sign-in and registration blocks share: runs the auth call and publishes its user as the
 * current one; null when there is no auth or the call fails (logged after failure).
 */
internal suspend fun emailAuth(failure: String, call: (FirebaseAuth) -> Task<AuthResult>): FirebaseUser? {
    val auth = FirebaseBridge.getAuth() ?: return null
    return try {
        val user = call(auth).await().user
        FirebaseBridge._currentUser.value = user
        user
    } catch (e: Exception) {
        Log.w("FirebaseBridge", LogSanitizer.sanitize(failure + e.message))
        null
    }
}
