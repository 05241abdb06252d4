package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * A launched job that runs a suspend block (SuspendStepLambda's one-argument kind, 20, on its
 * own): DispatchLambda4 kind 9 starts one in the caller's scope.
 */
class RunSuspendBlock(@JvmField val block: suspend () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        block()
    }
}
