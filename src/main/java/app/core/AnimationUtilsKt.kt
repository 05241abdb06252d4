/*
 * Standalone helpers with no shared state: Compose functions that create, remember and drive
 * transitions, descriptor checks that choose how a JSON value is encoded, a copy-on-write accessor
 * for list fields, a StrictMode wrapper, and index guards that throw with readable messages. The
 * composable helpers use remember and DisposableEffect so that each transition or deferred
 * animation lives as long as its place in the composition and is released when it leaves.
 * unwrapInline feeds selectJsonKind's map-key check, and the position checks build their messages
 * through badPositionIndex.
 */
@file:JvmName("AnimationUtilsKt")

package app.core

import android.os.StrictMode
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import java.util.concurrent.Callable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.modules.SerializersModule

@Composable
public fun animateTransition(
    transition: AnimTransition,
    spec: TransitionSpec,
    initialVisible: Float?,
    finalVisible: Float?,
    overlay: AnimSpec,
    composer: at0,
    changed: Int,
) {
    // While the transition runs, the spec animates from the initial to the final value; otherwise
    // only the final value and the overlay are passed, with the last two arguments null.
    if (transition.isTransitioning()) {
        spec.animate(initialVisible, finalVisible, overlay)
    } else {
        spec.animate(finalVisible, overlay, null, null)
    }
}

public fun unwrapInline(
    descriptor: SerialDescriptor,
    json: SerializersModule,
): SerialDescriptor =
    if (descriptor.kind() == ContextualKind) {
        // A contextual descriptor goes through BaseState.checkRecoverable and is returned as it
        // is, without unwrapping.
        BaseState.checkRecoverable(descriptor)
        descriptor
    } else if (descriptor.isInline()) {
        // An inline class is replaced by its single wrapped element, recursively, so nested value
        // classes resolve to the innermost descriptor.
        unwrapInline(descriptor.getElementDescriptor(0), json)
    } else {
        descriptor
    }

@Composable
public fun AnimTransition.rememberDeferredAnimation(
    animationType: ClickHandlers,
    label: String = "DeferredAnimation",
): DeferredTransitionAnimation {
    // Keyed on this transition, so a new transition object gets a fresh
    // DeferredTransitionAnimation rather than reusing one bound to the old transition.
    val deferredAnim = remember(this) { DeferredTransitionAnimation(this, animationType, label) }
    DisposableEffect(deferredAnim) {
        // Removing the animation from its transition on dispose keeps the transition from holding
        // animations of composables that have left.
        onDispose { this@rememberDeferredAnimation.removeAnimation(deferredAnim) }
    }
    // Each recomposition during a transition animates from the value mapped from the segment's
    // initial state to the one mapped from its target state, using the spec for that segment;
    // nothing happens while data is null.
    if (isTransitioning()) {
        val value = deferredAnim.data.value as DeferredData?
        if (value != null) {
            val owner = deferredAnim.transition
            value.animation.animate(
                value.valueForState.invoke(owner.segment().initialState()),
                value.valueForState.invoke(owner.segment().targetState()),
                value.specForSegment.invoke(owner.segment()) as AnimSpec,
            )
        }
    }
    return deferredAnim
}

/**
 * use closes the handle after the source is copied into the buffer, and also when the copy throws.
 */
public suspend fun StreamHandle.readToBuffer(): DataBuffer =
    use { handle ->
        val buffer = DataBuffer()
        handle.source.writeTo(buffer)
        buffer
    }

public fun selectJsonKind(
    json: JsonParser,
    descriptor: Descriptor,
): JsonKind {
    val kind = descriptor.kind()
    return if (kind is PolymorphicValueKind) {
        JsonKind.POLY_OBJ
    } else if (kind == CollectionKind.LIST) {
        JsonKind.LIST
    } else if (kind == CollectionKind.MAP) {
        // Map keys are unwrapped from inline classes first, so a value class around a primitive
        // still counts as a primitive key.
        val keyDescriptor = unwrapInline(descriptor.getElementDescriptor(0), json.module)
        val keyKind = keyDescriptor.kind()
        // For example, a map keyed by an enum or a primitive yields MAP, while a map keyed by a
        // structured class throws, with a hint to enable allowStructuredMapKeys.
        if (keyKind !is PrimitiveValueKind && keyKind != EnumKind) {
            throw JsonKeyKindException(
                "Value of type '" +
                        keyDescriptor.serialName() +
                        "' can't be used in JSON as a key in the map. " +
                        "It should have either primitive or enum kind, " +
                        "but its kind is '" +
                        keyDescriptor.kind() +
                        "'",
                "Use 'allowStructuredMapKeys = true' in 'Json {}' builder " +
                        "to convert such maps to [key1, value1, key2, value2,...] arrays.",
            )
        } else {
            JsonKind.MAP
        }
    } else {
        JsonKind.OBJ
    }
}

@Composable
public fun rememberAnimationState(
    visible: Any?,
    label: String,
): AnimTransition {
    // remember without keys creates the transition once, seeded with the first visible value;
    // later values arrive only through animateTo.
    val transitionState = remember { AnimTransition(TargetHolder(visible), null, label) }
    transitionState.animateTo(visible)
    DisposableEffect(transitionState) {
        // onDisposed is called when this composable leaves the composition.
        onDispose { transitionState.onDisposed() }
    }
    return transitionState
}

public fun mutableListField(
    target: Any,
    fieldOffset: Long,
): GrowableList {
    var result = FieldAccess.get(target, fieldOffset) as GrowableList
    // A list that is not mutable is replaced by a larger copy that is stored back into the field,
    // so later reads get the mutable one.
    if (!(result as BaseGrowableList).isMutable) {
        val currentSize: Int = result.size
        // Capacity doubles the size, or is 10 for an empty list: a size of 6 gives 12, and a size
        // of 0 gives 10.
        result = result.copyWithCapacity(if (currentSize == 0) 10 else currentSize + currentSize)
        FieldAccess.put(target, fieldOffset, result)
    }
    return result
}

@Throws(Exception::class)
public fun callWithLaxThreadPolicy(callable: Callable<*>): Any? {
    // The current policy is saved so the finally block can restore it, even when the callable
    // throws.
    val ruleDescription = StrictMode.getThreadPolicy()
    try {
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX)
        return callable.call()
    } finally {
        StrictMode.setThreadPolicy(ruleDescription)
    }
}

public fun checkIndex(
    index: Int,
    size: Int,
) {
    if (index < 0 || index >= size) {
        val desc: String
        // For example, index -1 gives "must not be negative", and index 5 with size 5 gives "index
        // (5) must be less than size (5)".
        if (index < 0) {
            desc = "index ($index) must not be negative"
        } else if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        } else {
            desc = "index ($index) must be less than size ($size)"
        }
        throw IndexOutOfBoundsException(desc)
    }
}

public fun checkPositionIndex(
    index: Int,
    size: Int,
) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(badPositionIndex(index, size, "index"))
    }
}

public fun checkPositionIndexes(
    start: Int,
    end: Int,
    size: Int,
) {
    val desc: String
    if (start < 0 || end < start || end > size) {
        // Start is checked first: start 6 with size 5 reports "start index (6) must not be greater
        // than size (5)".
        if (start < 0 || start > size) {
            desc = badPositionIndex(start, size, "start index")
        } else if (end < 0 || end > size) {
            desc = badPositionIndex(end, size, "end index")
        } else {
            // Both ends are within range here but reversed: start 3 and end 2 land in this branch.
            desc = "end index ($end) must not be less than start index ($start)"
        }
        throw IndexOutOfBoundsException(desc)
    }
}

/**
 * Builds the message without throwing, except when the size is negative and the index is not,
 * which throws IllegalArgumentException.
 */
public fun badPositionIndex(
    index: Int,
    size: Int,
    desc: String,
): String =
    if (index < 0) {
        "$desc ($index) must not be negative"
    } else if (size < 0) {
        throw IllegalArgumentException("negative size: $size")
    } else {
        "$desc ($index) must not be greater than size ($size)"
    }
