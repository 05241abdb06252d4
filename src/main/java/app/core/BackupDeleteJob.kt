package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import app.aether.firebase.FirebaseBridge
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits two frames before marking the state as ready.
internal suspend fun markReadyAfterFrames(ready: MutableState<Boolean>) {
    // Two frames pass before ready is set.
    withFrameNanos { }
    withFrameNanos { }
    ready.value = true
}

internal suspend fun runBackupDelete(status: MutableState<String?>) {
    status.value = "Deleting cloud backup\u2026"
    val ok = FirebaseBridge.deleteCloudBackup()
    status.value = if (ok) "Encrypted cloud backup erased!" else "Delete Failed"
    // The result message stays 3.5 seconds, then status is cleared.
    delay(3500)
    status.value = null
}

/** The job DispatchLambda4's kind 1 launches: erases the cloud backup, reporting into status (runBackupDelete). */
class BackupDeleteJob(
    @JvmField val status: MutableState<String?>,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = runBackupDelete(status)
}
