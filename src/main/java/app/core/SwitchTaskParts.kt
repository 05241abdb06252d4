package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * What SwitchTask's kinds 0, 16, 20 and 28 launch or send, written from them (no file shows their bodies).
 * Kind 0's list sync (its kind 8): the shared count takes the list's size once the list is in.
 */
class ListSyncLambda(private val list: List<*>, private val count: FloatHolder2, completion: Any?, private val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        count.value = list.size
    }
}

/** Kind 16's two animations: kind 1 brings its handle's value in (to 1), kind 2 takes it out (to 0). */
class AnimateLambda(private val handle: AnimationHandle, completion: Any?, private val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        handle.animatable?.animateTo(if (kind.toInt() == 1) 1f else 0f)
    }
}

/** Kind 20's event with no track: the Listen page opens. */
object DefaultEvent : KeyedEntity {
    override fun getKey() = HomeDestination.key
}

/** A filter of a shelf's page (kind 28): its key. */
class FilterMeta(@JvmField val key: String)

/** Kind 28's event: the shelf's page under a filter. */
class ChartEvent(@JvmField val filter: FilterMeta, @JvmField val id: String?) : KeyedEntity {
    override fun getKey() = "${filter.key}:$id"
}
