/*
 * Bundles eleven jobs on one AppContainer into a single resumable coroutine class, chosen by kind.
 * Kind 0 collects the file store's active-state flow, and kind 1 checks every two minutes and
 * reloads when sources are missing. Kind 2 restores the session, kinds 3, 8 and 9 run a Room query
 * through performSuspending, kinds 4 to 6 return the first value of a library flow, and kinds 7
 * and 10 run the updater. Each entry into invokeSuspend suspends at most once, and the started
 * flag tells it whether it is starting or resuming.
 */
package app.core

import androidx.room3.util.performSuspending
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class LyricsPollingCoroutine(
    val owner: AppContainer,
    completion: Continuation<Any?>?,
    val kind: Byte
) : SuspendLambdaBase(2, completion), EffectFunction<Any?, Any?, Any?> {

    /**
     * This is false on the first entry and true once the job's suspending call has been made, so
     * the next invokeSuspend only rethrows a failure and returns or continues with the resumed
     * value.
     */
    var started = false

    /**
     * Kinds above 9, and negative byte values, all map to 10, which invokeSuspend handles like
     * kind 7 by running the updater.
     */
    override fun create(o: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return when (kind.toInt()) {
            0 -> LyricsPollingCoroutine(owner, completion, 0)
            1 -> LyricsPollingCoroutine(owner, completion, 1)
            2 -> LyricsPollingCoroutine(owner, completion, 2)
            3 -> LyricsPollingCoroutine(owner, completion, 3)
            4 -> LyricsPollingCoroutine(owner, completion, 4)
            5 -> LyricsPollingCoroutine(owner, completion, 5)
            6 -> LyricsPollingCoroutine(owner, completion, 6)
            7 -> LyricsPollingCoroutine(owner, completion, 7)
            8 -> LyricsPollingCoroutine(owner, completion, 8)
            9 -> LyricsPollingCoroutine(owner, completion, 9)
            else -> LyricsPollingCoroutine(owner, completion, 10)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?): Any? {
        val coroutine = create(o, o1 as Continuation<Any?>) as LyricsPollingCoroutine
        // For kinds 0 and 1 the value returned by invokeSuspend is dropped, and the caller always
        // sees COROUTINE_SUSPENDED, even when the body returned early.
        return when (kind.toInt()) {
            // kinds 0 and 1 never complete normally
            0, 1 -> {
                coroutine.invokeSuspend(Unit)
                COROUTINE_SUSPENDED
            }
            else -> coroutine.invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val coroutine = kind.toInt()
        if (coroutine != 0 && coroutine != 1) {
            if (coroutine == 2) {
                if (started) {
                    ResultKt.throwOnFailure(o)
                } else {
                    ResultKt.throwOnFailure(o)
                    val session = owner.session()
                    started = true
                    if (session.restore(this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            if (coroutine == 3) {
                if (started) {
                    ResultKt.throwOnFailure(o)
                } else {
                    ResultKt.throwOnFailure(o)
                    val library = owner.library
                    started = true
                    // The Room call is wrapped in a suspend lambda so it can be started with this
                    // object as its continuation; on a resume its result arrives in o.
                    val query: suspend () -> Any? = {
                        performSuspending((library.libraryDao as RoomDatabaseHandle).db, false, true, DaoQueryContinuation(2, null, 1))
                    }
                    if (query.startCoroutineUninterceptedOrReturn(this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            if (coroutine == 4) {
                if (started) {
                    ResultKt.throwOnFailure(o)
                } else {
                    ResultKt.throwOnFailure(o)
                    val flow = owner.library.recent(160)
                    started = true
                    // Equality.first returns either the suspension marker or the value at once,
                    // and both go straight to the caller; after a resume, the value arrives in o
                    // and is returned unchanged.
                    return Equality.first(flow, this)
                }
                return o
            }
            if (coroutine == 5) {
                if (started) {
                    ResultKt.throwOnFailure(o)
                } else {
                    ResultKt.throwOnFailure(o)
                    val flow = owner.library.all
                    started = true
                    return Equality.first(flow, this)
                }
                return o
            }
            if (coroutine == 6) {
                if (started) {
                    ResultKt.throwOnFailure(o)
                } else {
                    ResultKt.throwOnFailure(o)
                    val flow = owner.library.frequent(80)
                    started = true
                    return Equality.first(flow, this)
                }
                return o
            }
            if (coroutine == 7) {
                if (started) {
                    ResultKt.throwOnFailure(o)
                } else {
                    ResultKt.throwOnFailure(o)
                    val updater = owner.updater
                    started = true
                    if (updater.update(this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            if (coroutine == 8) {
                if (started) {
                    ResultKt.throwOnFailure(o)
                } else {
                    ResultKt.throwOnFailure(o)
                    val library = owner.library
                    started = true
                    val query: suspend () -> Any? = {
                        performSuspending((library.libraryDao as RoomDatabaseHandle).db, false, true, DaoQueryContinuation(2, null, 1))
                    }
                    if (query.startCoroutineUninterceptedOrReturn(this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Every kind not matched so far except 9, which in practice is kind 10, runs the
            // updater, the same job as kind 7.
            if (coroutine != 9) {
                if (started) {
                    ResultKt.throwOnFailure(o)
                } else {
                    ResultKt.throwOnFailure(o)
                    val updater = owner.updater
                    started = true
                    if (updater.update(this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            if (started) {
                ResultKt.throwOnFailure(o)
            } else {
                ResultKt.throwOnFailure(o)
                val library = owner.library
                started = true
                // This is the same query path as kinds 3 and 8, but with a different
                // DaoQueryContinuation argument.
                val query: suspend () -> Any? = {
                    performSuspending((library.libraryDao as RoomDatabaseHandle).db, false, true, DaoQueryContinuation(2, null, 4))
                }
                if (query.startCoroutineUninterceptedOrReturn(this) == suspended) {
                    return suspended
                }
            }
            return Unit
        }
        if (coroutine == 0) {
            if (started) {
                ResultKt.throwOnFailure(o)
            } else {
                ResultKt.throwOnFailure(o)
                val activeFlow = owner.fileStore.activeState as ReadOnlyStateFlow
                val collector = OwnerFlowCollector(owner, 4)
                started = true
                if (activeFlow.flow.collect(collector, this) == suspended) {
                    return suspended
                }
            }
            // Reached only once collect returns, either directly or on a resume after it had
            // suspended.
            CollectEnd.reached()
            return null
        }
        if (started) {
            ResultKt.throwOnFailure(o)
        } else {
            ResultKt.throwOnFailure(o)
            started = true
            // The first check runs only after a two-minute wait, not at start.
            if (DelayUtils.delay(120000L, this) == suspended) {
                return suspended
            }
        }
        // A delay that completes without suspending repeats the check in place; a real suspension
        // returns, and the resume comes back through the started branch straight into this loop.
        do {
            // Sources are checked only while the file store's active state is true; otherwise the
            // tick does nothing.
            if ((owner.fileStore.activeState as ReadOnlyStateFlow).flow.value as Boolean) {
                // Example: with ids ["a", "b"], where only StreamSource.addonId("a") has an entry
                // in sourcesById, any() is true and reload runs once this tick; it would run again
                // on the next tick if the entry were still missing.
                val ids = owner.preferences.sourceIds.flow.value as Iterable<*>
                // Reload once any id has no cached source.
                if (ids.any { owner.dataSources.sourcesById[StreamSource.addonId(it as String)] == null }) {
                    owner.reload()
                }
            }
            started = true
        } while (DelayUtils.delay(120000L, this) != suspended)
        return suspended
    }
}
