package app.core

import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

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
    override suspend fun invoke(scope: CoroutineScope): FirebaseUser? =
        emailAuth("E-mail registration failed: ") { it.createUserWithEmailAndPassword(email.trim(), password) }
}
