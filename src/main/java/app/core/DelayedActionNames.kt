package app.core

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

// DelayedActionLambda's pieces, written from its names (no file shows their bodies): snapshotFlow { block }.first { test }.

/** Compose's snapshotFlow: the block's value, again each time a state it read changes. */
fun <T> toFlow(block: () -> T): Flow<T> = snapshotFlow(block)

/** kotlinx's first(predicate): the first value the predicate matches. */
suspend fun <T> Flow<T>.firstMatching(predicate: suspend (T) -> Boolean): T = first(predicate)

/** The blocks of kinds 8, 9 and 12 (ActionFlow in DelayedActionLambda's lines, in the build the focus requester): the action's value. */
class SnapshotAction(private val action: () -> Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = action()
}

/** The tests of EffectFunction kinds 6 and 8 (in the build the two-argument function type): a value matches unless it is false. */
class EffectPredicate(arity: Int, completion: Any?, private val kind: Int) : suspend (Any?) -> Boolean {
    override suspend fun invoke(value: Any?): Boolean = value != false
}

/** Kind 2: DelayedActionLambda's last test, as EffectPredicate's. */
class ValidateSchemaContinuation(arity: Int, completion: Any?, private val kind: Int) : suspend (Any?) -> Boolean {
    override suspend fun invoke(value: Any?): Boolean = value != false
}
