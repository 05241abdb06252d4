// Stand-in for the Kotlin side of kotlin.coroutines.jvm.internal.BaseContinuationImpl: takes a resume in
// Kotlin's Result form and hands SuspendLambdaBase the raw value (or failure) its bodies expect.
package app.core

import kotlin.coroutines.Continuation

abstract class ResumeBase : Continuation<Any?> {
    override fun resumeWith(result: Result<Any?>) {
        val failure = result.exceptionOrNull()
        resumeRaw(if (failure != null) SuspendLambdaBase.failureOf(failure) else result.getOrNull())
    }

    /** A fresh copy of the body bound to completion (declared here so Kotlin bodies can override it). */
    open fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    /** Resumes with the raw result: the value itself or a failure made by failureOf. */
    abstract fun resumeRaw(result: Any?)
}
