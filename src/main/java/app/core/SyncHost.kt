package app.core

/**
 * A store that writes its data through: [sync] with a value writes it (the flag tells whether the write may be
 * skipped when the value is unchanged), [sync] with a flag alone reads the stored data again, [resumeSession] and
 * [resume] take up a session that was left waiting. The frames CoroutineState, SuspendStateMachine,
 * ResumeContinuation2 and SuspendLambdaState are those of these calls.
 */
interface SyncHost {
    suspend fun sync(value: Any?, skipUnchanged: Boolean): Any?

    suspend fun sync(skipUnchanged: Boolean): Any?

    suspend fun resumeSession(session: Any?, skipUnchanged: Boolean): Any?

    suspend fun resume(): Any?
}
