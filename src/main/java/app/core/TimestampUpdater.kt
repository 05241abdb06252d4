package app.core

import android.content.Context
import androidx.room3.withWriteTransaction
import java.util.concurrent.CancellationException
import kotlin.math.max

class TimestampUpdater : kotlinx.coroutines.flow.FlowCollector<Any?> {
    val kind: Byte
    var target: Any?
    var value: Long

    constructor(target: Any?, value: Long, kind: Byte) {
        this.kind = kind
        this.target = target
        this.value = value
    }

    constructor() {
        kind = 3
        target = null
        value = 0L
    }

    /** The widget pass as a suspend block (arity, completion), as PermissionFlagCollector's kind 9 collects with it. */
    constructor(arity: Int, completion: Any?) : this()

    /** Each collected element is run's receiver (kind 3: a context asking for a widget pass). */
    override suspend fun emit(value: Any?) = run(value)

    suspend fun run(receiver: Any?) {
        when (kind.toInt()) {
            0 -> (target as PositionHolder).position = value
            1 -> {
                val store = (target as StoreHolder).store
                store.database.withWriteTransaction { store.writeValue(value) }
            }
            2 -> (target as PanHolder).animator.animateTo(Point(value), springSpec(0.8f, 1400f))
            3 -> {
                val context = receiver as Context
                // Read the asked time before the refresh, which may fail.
                val asked = WidgetState.asked.get()
                try {
                    WidgetUpdater.updateAllWidgets(context)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // a failed refresh still advances the drawn time
                }
                val drawn = WidgetState.drawn
                // Retry until drawn holds max(current, asked). This way drawn never moves
                // backwards, even with concurrent writers.
                do {
                    val current = drawn.value
                    val latest = max((current as Number).toLong(), asked)
                } while (!drawn.compareAndSet(current, latest))
            }
            else -> (target as PointAnimator).animateTo(Point(value), Motions.defaultSpec)
        }
    }
}
