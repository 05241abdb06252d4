/*
 * Handles each emitted account target only when no session is set yet and the target's first value
 * equals the current email state. It then waits on a snapshot flow over scopeProvider and passes
 * both parts of the target, with the injected collaborators, to AssertUtils.handleAccount; every
 * other emission is ignored.
 */
package app.core

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class AccountFilterCollector(
    private val sessionProvider: MutableState<AccountTarget?>,
    private val emailProvider: MutableState<String>,
    private val scopeProvider: MutableState<Any?>,
    private val repository: Lock,
    private val pathProvider: MutableState<Any?>,
    private val enabled: Boolean,
    private val flagProvider: MutableState<Any?>,
    private val context: Context,
    private val threshold: Float
) : FlowCollector<AccountTarget?> {
    override suspend fun emit(value: AccountTarget?) {
        val account = value
        if (account != null && sessionProvider.value == null && account.first == emailProvider.value) {
            // Suspends this collector until the predicate accepts a value read from scopeProvider;
            // the value is discarded, so handling waits for that state.
            snapshotFlow(StateReader(scopeProvider, 6.toByte())).first(ZeroCheckSuspend(2, null, 0.toByte()) as suspend (Any?) -> Boolean)
            AssertUtils.handleAccount(
                repository,
                pathProvider,
                enabled,
                scopeProvider,
                flagProvider,
                context,
                threshold,
                account.first as String,
                account.second as String
            )
        }
    }
}
