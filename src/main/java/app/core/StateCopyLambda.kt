/*
 * Wraps a suspend body whose use depends on kind. Kind 0 runs body on a given PrefsEditor and sets
 * the frozen flag on the editor it returns. Kind 1 runs body on a copy of the editor's entries and
 * returns that copy. Any other kind runs body on a CoroutineScope and returns Unit. create()
 * stores the argument in value, invoke() starts a new instance, and started tells a first run from
 * a resume after body suspends.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean

class StateCopyLambda(
    val body: EffectFunction<Any?, Any?, Any?>,
    completion: Continuation<Any?>?,
    val kind: Byte
) : SuspendLambdaBase(2, completion), EffectFunction<Any?, Any?, Any?> {

    /**
     * Set before body runs so a resume goes to the finishing branch.
     */
    var started: Boolean = false
    /**
     * Holds the argument from create(); for kind 1 it is replaced by the copy before body runs.
     */
    var value: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        when (kind) {
            // Kinds 0 and 1 are kept; any other kind becomes 2.
            0.toByte() -> StateCopyLambda(body, completion as Continuation<Any?>?, 0).also {
                it.value = value
            }

            1.toByte() -> StateCopyLambda(body, completion as Continuation<Any?>?, 1).also {
                it.value = value
            }

            else -> StateCopyLambda(body, completion as Continuation<Any?>?, 2).also {
                it.value = value
            }
        }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            // Kinds 0 and 1 need a PrefsEditor as p1, other kinds a CoroutineScope; a wrong type
            // throws ClassCastException.
            0.toByte() -> (create(
                p1 as PrefsEditor, p2 as Continuation<Any?>
            ) as StateCopyLambda).invokeSuspend(
                Unit
            )

            1.toByte() -> (create(
                p1 as PrefsEditor, p2 as Continuation<Any?>
            ) as StateCopyLambda).invokeSuspend(
                Unit
            )

            else -> (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as StateCopyLambda).invokeSuspend(Unit)
        }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0.toByte() -> {
                if (!started) {
                    ResultUtils.throwOnFailure(result)
                    val editor = value as PrefsEditor
                    started = true
                    // If body finishes without suspending, its result is the editor to freeze;
                    // that result must be a PrefsEditor whose flag is an AtomicBoolean, or the
                    // casts throw.
                    val r = body.invoke(editor, this)
                    if (r == CoroutineIntrinsics.COROUTINE_SUSPENDED) return CoroutineIntrinsics.COROUTINE_SUSPENDED
                    // The edited preferences are frozen before being handed back
                    return (r as PrefsEditor).also { edited ->
                        (edited.frozen.flag as AtomicBoolean).set(true)
                    }
                } else if (started) {
                    ResultUtils.throwOnFailure(result)
                    // After a suspension the editor arrives as result and is frozen the same way.
                    return (result as PrefsEditor).also { edited ->
                        (edited.frozen.flag as AtomicBoolean).set(true)
                    }
                } else {
                    Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }

            1.toByte() -> {
                if (!started) {
                    ResultUtils.throwOnFailure(result)
                    val editor = value as PrefsEditor
                    val map = editor.asMap()
                    // The body edits a mutable copy, which is the result
                    value = PrefsEditor(LinkedHashMap(map), false)
                    started = true
                    // body edits the new LinkedHashMap, so entries put or removed there do not
                    // change the map read from the original editor.
                    val r = body.invoke(value, this)
                    if (r == CoroutineIntrinsics.COROUTINE_SUSPENDED) return CoroutineIntrinsics.COROUTINE_SUSPENDED
                    // body's return value is ignored; the result is the copy held in value.
                    return value as PrefsEditor
                } else if (started) {
                    // On resume the copy is read back from value and returned once result has no
                    // failure.
                    val editor = value as PrefsEditor
                    ResultUtils.throwOnFailure(result)
                    return editor
                } else {
                    Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }

            else -> {
                if (!started) {
                    ResultUtils.throwOnFailure(result)
                    val scope = value as CoroutineScope
                    started = true
                    // Runs body with the scope; its result is dropped and Unit returned.
                    val r = body.invoke(scope, this)
                    if (r == CoroutineIntrinsics.COROUTINE_SUSPENDED) return CoroutineIntrinsics.COROUTINE_SUSPENDED
                    return Unit
                } else if (started) {
                    ResultUtils.throwOnFailure(result)
                    return Unit
                } else {
                    Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
        }
    }
}
