package app.core

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.MutableLiveData
import app.aether.firebase.FirebaseBridge
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.launch

/**
 * The Settings page's Cloud section (written: no other file places these controls). The Aether cloud
 * account: e-mail and password fields with Sign Up and Sign In With Email (FirebaseBridge.registerWithEmail /
 * signInWithEmail), the signed-in address and Sign Out Of Cloud (the account section's Sign In and Sign Out are
 * YouTube Music's). The cloud backup: Backup (BackupLibraryJob),
 * Restore (restoreBackup) and Delete (DispatchLambda4 kind 1), each saying what it did in the section's status line.
 */
class CloudSection(
    private val container: AppContainer,
    private val context: Context,
    private val scope: LayoutProvider,
) : ComposeFunction<Any?, Any?> {

    override fun invoke(first: Any?, second: Any?, third: Any?): Any {
        val c = second as ComposerImpl
        var held = c.rememberedValue()
        if (held === EmptyValues.EMPTY) {
            held = arrayOf(StateFactory.mutableStateOf(""), StateFactory.mutableStateOf(""), StateFactory.mutableStateOf(null))
            c.updateRememberedValue(held)
        }
        val (email, password, status) = held as Array<*>
        email as ParcelableState
        password as ParcelableState
        status as ParcelableState
        val user = UiHelpers.collectAsState(FirebaseBridge.currentUser, c).value as FirebaseUser?
        user?.email?.let { Text.text(it, TextStyles.BODY, null, 0L, null, 0, c, 0, 0) }
        Text.emit(c, Modifier2.textEntry(Modifier2.Layout("textField"), email.value as String, "Email", text(email)))
        Text.emit(c, Modifier2.textEntry(Modifier2.Layout("textField"), password.value as String, "Password", text(password)))
        Button.button("Sign Up", null, null, null, {
            account(status, "Sign Up Failed") { FirebaseBridge.registerWithEmail(email.value as String, password.value as String, "") }
        }, false, true, c, 0, 0)
        Button.button("Sign In With Email", null, null, null, {
            account(status, "Sign In Failed") { FirebaseBridge.signInWithEmail(email.value as String, password.value as String) }
        }, false, true, c, 0, 0)
        Button.button("Sign Out Of Cloud", null, null, null, { FirebaseBridge.signOut() }, false, user != null, c, 0, 0)
        val backupStatus = object : MutableLiveData<String?>() {
            override var value: String?
                get() = status.value as String?
                set(v) { status.value = v }
        }
        Button.button("Backup", null, null, null, { scope.launch { BackupLibraryJob(context, container, backupStatus).run() } }, false, true, c, 0, 0)
        @Suppress("UNCHECKED_CAST")
        Button.button("Restore", null, null, null, { scope.launch { restoreBackup(context, container, status as MutableState<String?>) } }, false, true, c, 0, 0)
        Button.button("Delete", null, null, null, DispatchLambda4(scope, status, 1), false, true, c, 0, 0)
        (status.value as String?)?.let { Text.text(it, TextStyles.BODY, null, Color2.SECONDARY_TEXT, null, 0, c, 0, 0) }
        return Unit
    }

    private fun text(state: ParcelableState) = object : ComposeFunction<Any?, Any?> {
        override fun invoke(first: Any?): Any? {
            state.value = first
            return Unit
        }
    }

    /** Runs a sign-up or sign-in; no user back (no auth or a refusal) shows failed. */
    private fun account(status: ParcelableState, failed: String, call: suspend () -> FirebaseUser?) {
        scope.launch {
            status.value = if (call() == null) failed else null
        }
    }
}
